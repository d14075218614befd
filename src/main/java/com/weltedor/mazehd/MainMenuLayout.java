/*
 * Builds the main menu screen: a centred LinearLayout holding an AbsoluteLayout the size of the
 * configured screen, with a background, an exit button and two game buttons. Button positions and
 * sizes are design units multiplied by Config.scale. The constructor reads the saved sound
 * preference so the game listeners know whether to play the click sound. Each button hands its
 * click to one of the listener fields, which reach back into this layout for activity and soundOn.
 */
package com.weltedor.mazehd;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.Gravity;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.AbsoluteLayout;
import android.widget.LinearLayout;

import com.weltedor.mazeview.Config;
import com.weltedor.mazeview.ImageButton;

public final class MainMenuLayout extends LinearLayout {

	ZLevelActivity activity;
	Context context;
	double scale = Config.scale;
	AbsoluteLayout layout;
	boolean soundOn = true;
	
	/**
	 * Field initialisers run before the constructor body, so these listeners get this before
	 * activity is set; they read owner fields only when clicked.
	 */
	public View.OnClickListener exitListener = new ExitClickListener(this);
	public View.OnClickListener game1Listener = new StartGame1Listener(this);
	public View.OnClickListener game2Listener = new StartGame2Listener(this);

	public MainMenuLayout(Context context) {
		super(context);
		
		this.setGravity(Gravity.CENTER);
		
		layout = new AbsoluteLayout(context);
		AbsoluteLayout.LayoutParams layoutParams = new AbsoluteLayout.LayoutParams(Config.screenWidth, Config.screenHeight, 0, 0);
		this.addView(layout, layoutParams);
		
		// The context must be a ZLevelActivity, or this cast throws ClassCastException; the
		// listeners use it to finish the menu or start a game.
		activity = (ZLevelActivity)context;
		this.context = context;
		
		final SharedPreferences options = activity.getSharedPreferences(Config.optionKey, Activity.MODE_PRIVATE);
		// Defaults to true when no SOUND value has been saved.
		soundOn = options.getBoolean("SOUND", true);
		

		layout.setBackgroundResource(DrawableRes.MENU_BACKGROUND);


		ImageButton exitBtn = new ImageButton(context);
		exitBtn.setImages(DrawableRes.EXIT_NORMAL, DrawableRes.EXIT_PRESSED);
		exitBtn.setOnClickListener(exitListener);
		// Coordinates are design units times scale: at scale 1.5 the exit button is 180 px square
		// and placed at x 1035.
		layout.addView(exitBtn, new AbsoluteLayout.LayoutParams((int) (120 * scale), (int) (120 * scale), (int) (690 * scale), 0));
		
		
		ImageButton game1Btn = new ImageButton(context);
		game1Btn.setImages(DrawableRes.GAME1_NORMAL, DrawableRes.GAME1_PRESSED);
		game1Btn.setOnClickListener(game1Listener);
		layout.addView(game1Btn, new AbsoluteLayout.LayoutParams((int) (290 * scale), (int) (180 * scale), (int) (95 * scale), (int) (140 * scale)));

		ImageButton game2Btn = new ImageButton(context);
		game2Btn.setImages(DrawableRes.GAME2_NORMAL, DrawableRes.GAME2_PRESSED);
		game2Btn.setOnClickListener(game2Listener);
		
		layout.addView(game2Btn, new AbsoluteLayout.LayoutParams((int) (290 * scale), (int) (180 * scale), (int) (425 * scale), (int) (140 * scale)));

		game1Btn.setAnimation(AnimationUtils.loadAnimation(context, AnimRes.SLIDE_IN_LEFT));
		game2Btn.setAnimation(AnimationUtils.loadAnimation(context, AnimRes.SLIDE_IN_RIGHT));
		
	}	
	
}
