/*
 * Builds the main menu screen: a centered box holding a fixed-position layout sized to the design
 * resolution, with a background, an exit button and two game buttons. Every position and size is a
 * design value multiplied by the screen scale, and each game button gets its own loaded animation.
 * The sound setting is read once from shared preferences and exposed to the click handlers through
 * this object.
 */
package com.weltedor.mazewd;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AbsoluteLayout;
import android.widget.LinearLayout;

import com.weltedor.widget.ScreenConfig;

public final class MenuLayout extends LinearLayout {
	double scale = ScreenConfig.scale;

	// local variables
	boolean soundOn = true;

	// layout objects
	public View.OnClickListener exitListener;
	public View.OnClickListener game1Listener;
	public View.OnClickListener game2Listener;

	AbsoluteLayout layout;

	// activity reference
	ZLevelActivity activity;

	// context reference
	Context context;

	public MenuLayout(Context context) {
		super(context);

		exitListener = new MenuExitListener(this);
		game1Listener = new Game1StartListener(this);
		game2Listener = new Game2StartListener(this);		

		setGravity(Gravity.CENTER);

		layout = new AbsoluteLayout(context);
		// Because the parent is a LinearLayout, only the width and height of these params take
		// effect. The inner buttons do use their x and y.
		this.addView(layout, new AbsoluteLayout.LayoutParams(ScreenConfig.designWidth, ScreenConfig.designHeight, 0, 0));
		// The context must be a ZLevelActivity or this cast throws. The listeners use this
		// reference to start and finish activities.
		activity = (ZLevelActivity) context;
		this.context = context;

		SharedPreferences saving = activity.getSharedPreferences(ScreenConfig.preferenceKey, Context.MODE_PRIVATE);
		// Sound defaults to on when nothing has been saved.
		soundOn = saving.getBoolean("SOUND", true);

		layout.setBackgroundResource(DrawableRes.menuBackground);

		// exit button
		com.weltedor.widget.IconButton exitButton = new com.weltedor.widget.IconButton(context);
		exitButton.setImages(DrawableRes.exitButton, DrawableRes.exitButtonDown);		
		exitButton.setOnClickListener(exitListener);
		// With scale 1.5, for example, this is a 180-pixel square at x 1035, y 0.
		layout.addView(exitButton, new AbsoluteLayout.LayoutParams((int) (120*scale), (int) (120*scale), (int) (690*scale), 0));

		// control buttons
		com.weltedor.widget.IconButton btnEasy = new com.weltedor.widget.IconButton(context);
		btnEasy.setImages(DrawableRes.game1Button, DrawableRes.game1ButtonDown);
		btnEasy.setOnClickListener(game1Listener);
		layout.addView(btnEasy, new AbsoluteLayout.LayoutParams((int) (290*scale), (int) (180*scale), (int) (95*scale), (int) (140*scale)));

		// control buttons
		com.weltedor.widget.IconButton btnHard = new com.weltedor.widget.IconButton(context);
		btnHard.setImages(DrawableRes.game2Button, DrawableRes.game2ButtonDown);
		btnHard.setOnClickListener(game2Listener);
		layout.addView(btnHard, new AbsoluteLayout.LayoutParams((int) (290*scale), (int) (180*scale), (int) (425*scale), (int) (140*scale)));

		Animation rotater = AnimationUtils.loadAnimation(context, AnimationRes.game1ButtonAnim);
		// setAnimation attaches the loaded animation without an explicit start call, so it runs as
		// the button is drawn.
		btnEasy.setAnimation(rotater);
		rotater = AnimationUtils.loadAnimation(context, AnimationRes.game2ButtonAnim);
		btnHard.setAnimation(rotater);

	}

}
