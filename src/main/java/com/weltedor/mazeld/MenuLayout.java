/*
 * Builds the main menu screen: a full-screen AbsoluteLayout with the menu background holds three
 * PressButtons, placed at fixed base coordinates multiplied by Settings.scale and wired to the
 * exit and game-launch listeners. The Context passed in must be a ZLevelActivity, because it is
 * cast and kept for the listeners. The sound preference is read once here, so later changes are
 * not seen by this layout.
 */
package com.weltedor.mazeld;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.Gravity;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.AbsoluteLayout;
import android.widget.LinearLayout;

import com.weltedor.mazeengine.PressButton;
import com.weltedor.mazeengine.Settings;

public final class MenuLayout extends LinearLayout
{
	boolean soundOn = true;
	double scale = Settings.scale;

	ZLevelActivity activity;
	Context context;

	AbsoluteLayout canvasLayout;

	public View.OnClickListener exitListener;
	public View.OnClickListener game1Listener;
	public View.OnClickListener game2Listener;

	public MenuLayout(Context context)
	{
		super(context);

		// The listeners hold only this layout and read activity and soundOn at click time, so they
		// can be created before those fields are set.
		exitListener = new ExitClickListener(this);
		game1Listener = new Game1ClickListener(this);
		game2Listener = new Game2ClickListener(this);

		this.setGravity(Gravity.CENTER);

		canvasLayout = new AbsoluteLayout(context);
		AbsoluteLayout.LayoutParams params2 = new AbsoluteLayout.LayoutParams(Settings.screenWidth,
		        Settings.screenHeight, 0, 0);
		addView(canvasLayout, params2);

		activity = (ZLevelActivity) context;
		this.context = context;

		SharedPreferences prefs = activity.getSharedPreferences(Settings.optionKey, 0);
		// A missing SOUND preference means sound is on.
		soundOn = prefs.getBoolean("SOUND", true);

		canvasLayout.setBackgroundResource(DrawableIds.menuBackground);

		PressButton exitButton = new PressButton(context);
		exitButton.setBackgrounds(DrawableIds.exitNormal, DrawableIds.exitPressed);
		exitButton.setOnClickListener(exitListener);
		// At scale 1 the exit button is 120 by 120 at (690, 0); the two game buttons are each 290
		// by 180 at y 140, at x 95 and 425.
		canvasLayout.addView(exitButton, new AbsoluteLayout.LayoutParams((int) (120.0 * scale), (int) (120.0 * scale),
		        (int) (690.0 * scale), 0));

		PressButton game1Button = new PressButton(context);
		game1Button.setBackgrounds(DrawableIds.game1Normal, DrawableIds.game1Pressed);
		game1Button.setOnClickListener(game1Listener);
		canvasLayout.addView(game1Button, new AbsoluteLayout.LayoutParams((int) (290.0 * scale), (int) (180.0 * scale),
		        (int) (95.0 * scale), (int) (140.0 * scale)));

		PressButton game2Button = new PressButton(context);
		game2Button.setBackgrounds(DrawableIds.game2Normal, DrawableIds.game2Pressed);
		game2Button.setOnClickListener(game2Listener);
		canvasLayout.addView(game2Button, new AbsoluteLayout.LayoutParams((int) (290.0 * scale), (int) (180.0 * scale),
		        (int) (425.0 * scale), (int) (140.0 * scale)));

		game1Button.setAnimation(AnimationUtils.loadAnimation(context, AnimationResources.game1ButtonAnim));
		game2Button.setAnimation(AnimationUtils.loadAnimation(context, AnimationResources.game2ButtonAnim));
	}
}
