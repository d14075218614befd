/*
 * Splash screen for the Splash activity: an 800x480 background with a full-size logo that fades in
 * from a resource animation and then plays a 500 ms FlipAnimation, after which the listeners open
 * the main activity. Both animations keep their end state, so the logo doesn't snap back between
 * steps.
 */
package com.weltedor.mazead;

import android.content.Context;
import android.view.Gravity;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AbsoluteLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.weltedor.maze.ui.FlipAnimation;

public final class SplashView extends LinearLayout 
{
	Splash activity;
	
	// 애니메이션 레이어
	AbsoluteLayout rootLayout;
	ImageView logoImage;
	
	Animation fadeOutAnimation;
	
	/**
	 * 생성자
	 * 
	 * @param context
	 */
	public SplashView(Context context)
	{
		super(context);
		
		// Throws ClassCastException unless the context is a Splash activity; SplashHandler starts
		// the next activity and finishes the splash through it.
		this.activity = (Splash) context;
		
		this.setGravity(Gravity.CENTER);

		// 애니메이션 레이어를 생성한다.
		this.rootLayout = new AbsoluteLayout(context);

		// 애니메이션 레이어 설정
		AbsoluteLayout.LayoutParams rootLayoutParams = null;
		rootLayoutParams = new AbsoluteLayout.LayoutParams (800, 480, 0, 0);
		this.addView(rootLayout, rootLayoutParams);
				
		// 배경을 출력한다.
		rootLayout.setBackgroundResource(DrawableIds.splashBackground);
		
		// 페드 아웃될 로고 이미지를 출력한다.
		this.logoImage = new ImageView(context);
		this.logoImage.setBackgroundResource(DrawableIds.splashLogo);
		rootLayout.addView(logoImage, new AbsoluteLayout.LayoutParams (800, 480, 0, 0));
		
		// 페드 아웃 애니메이션을 재생한다.
		this.fadeOutAnimation = new FlipAnimation();
		// Configured before the fade-in listener can fire, because SplashFadeInListener reads this
		// field.
		this.fadeOutAnimation.setDuration(500);
		this.fadeOutAnimation.setFillAfter(true);
		this.fadeOutAnimation.setAnimationListener(new SplashFadeOutListener(this));

		Animation fadeInAnimation = AnimationUtils.loadAnimation(context, AnimationIds.splashFadeInAnimation);
		fadeInAnimation.setFillAfter(true);
		fadeInAnimation.setAnimationListener(new SplashFadeInListener(this));
		// setAnimation schedules rather than starts the fade-in, so it plays once the logo is
		// drawn.
		this.logoImage.setAnimation(fadeInAnimation);
	}
}
