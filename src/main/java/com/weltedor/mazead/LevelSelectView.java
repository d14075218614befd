/*
 * Builds the level-select screen: a fixed 800x480 absolute layout, centred inside this linear
 * layout, with an exit button and two game buttons. The sound preference is read once during
 * construction. The click listeners read it back through soundOn and reach the activity and
 * context through this view.
 */
package com.weltedor.mazead;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.AbsoluteLayout;
import android.widget.LinearLayout;

import com.weltedor.maze.ui.GameConfig;
import com.weltedor.maze.ui.PressableButton;

public final class LevelSelectView extends LinearLayout {
	boolean soundOn = true;
	/**
	 * Listener fields are set before the constructor body runs. They only keep this reference, so
	 * activity and soundOn must be assigned before any click arrives.
	 */
	public View.OnClickListener exitListener = new LevelExitClickListener(this);
	public View.OnClickListener game1Listener = new Game1ClickListener(this);
	public View.OnClickListener game2Listener = new Game2ClickListener(this);
	AbsoluteLayout layout;
	ZLevelActivity activity;
	Context context;

	public LevelSelectView(Context context) {
		super(context);
		// Centres the fixed layout on larger screens.
		this.setGravity(Gravity.CENTER);
		this.layout = new AbsoluteLayout(context);
		AbsoluteLayout.LayoutParams params = new AbsoluteLayout.LayoutParams(800, 480, 0, 0);
		this.addView(this.layout, params);
		// The context must be a ZLevelActivity; any other context makes this cast throw
		// ClassCastException.
		this.activity = (ZLevelActivity) context;
		this.context = context;
		this.soundOn = this.activity.getSharedPreferences(GameConfig.optionsKey, Context.MODE_PRIVATE).getBoolean("SOUND", true);
		this.layout.setBackgroundResource(DrawableIds.levelBackground);
		PressableButton exitButton = new PressableButton(context);
		exitButton.setBackgrounds(DrawableIds.exitButton, DrawableIds.exitButtonPressed);
		exitButton.setOnClickListener(this.exitListener);
		// Layout params are width, height, x, y. The 120px exit button at x 690 ends at 810, 10px
		// past the 800px layout edge.
		this.layout.addView(exitButton, new AbsoluteLayout.LayoutParams(120, 120, 690, 0));
		PressableButton game1Button = new PressableButton(context);
		game1Button.setBackgrounds(DrawableIds.game1Button, DrawableIds.game1ButtonPressed);
		game1Button.setOnClickListener(this.game1Listener);
		// The two 290px game buttons sit at x 95 and x 425, which leaves a 40px gap between them
		// at the same height.
		this.layout.addView(game1Button, new AbsoluteLayout.LayoutParams(290, 180, 95, 140));
		PressableButton game2Button = new PressableButton(context);
		game2Button.setBackgrounds(DrawableIds.game2Button, DrawableIds.game2ButtonPressed);
		game2Button.setOnClickListener(this.game2Listener);
		this.layout.addView(game2Button, new AbsoluteLayout.LayoutParams(290, 180, 425, 140));
		// The entry animations are only attached here; with their default start time they begin
		// when the buttons are first drawn.
		game1Button.setAnimation(AnimationUtils.loadAnimation(context, AnimationIds.leftButtonIn));
		game2Button.setAnimation(AnimationUtils.loadAnimation(context, AnimationIds.rightButtonIn));
	}
}
