/*
 * Builds the options screen on a fixed 800x480 absolute layout centred in this linear layout. The
 * stored sound, vibration and speed settings are loaded into fields, and the switches are set to
 * match. Each button has a listener that holds this view. That listener changes the matching field
 * and switch, then asks the activity to save the setting.
 */
package com.weltedor.mazead;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.Gravity;
import android.view.View;
import android.widget.AbsoluteLayout;
import android.widget.LinearLayout;

import com.weltedor.maze.ui.GameConfig;
import com.weltedor.maze.ui.PressableButton;
import com.weltedor.maze.ui.SwitchButton;

public final class OptionsView extends LinearLayout {
	public View.OnClickListener backListener = new BackClickListener(this);
	boolean soundOn = true;
	boolean vibrationOn = true;
	/**
	 * 1 is slow, 2 is medium and 3 is fast; the speed listeners set these values.
	 */
	int speed = 2;
	public View.OnClickListener soundListener = new SoundToggleListener(this);
	public View.OnClickListener vibrationListener = new VibrationToggleListener(this);
	public View.OnClickListener slowListener = new SpeedSlowListener(this);
	public View.OnClickListener mediumListener = new SpeedMediumListener(this);
	public View.OnClickListener fastListener = new SpeedFastListener(this);
	public View.OnClickListener noticeListener = new NoticeClickListener(this);
	AbsoluteLayout layout;
	ZOptionActivity activity;
	SwitchButton soundButton;
	SwitchButton vibrationButton;
	SwitchButton slowButton;
	SwitchButton mediumButton;
	SwitchButton fastButton;
	PressableButton noticeButton;

	public OptionsView(Context context) {
		super(context);
		this.setGravity(Gravity.CENTER);
		this.layout = new AbsoluteLayout(context);
		AbsoluteLayout.LayoutParams params = new AbsoluteLayout.LayoutParams(800, 480, 0, 0);
		this.addView(this.layout, params);
		// The context must be a ZOptionActivity, because the listeners call its save methods
		// through this field.
		this.activity = (ZOptionActivity) context;
		// Keys are SOUND, VIBRATION and SPEED, defaulting to on, on and 2.
		SharedPreferences preferences = this.activity.getSharedPreferences(GameConfig.optionsKey, Context.MODE_PRIVATE);
		this.soundOn = preferences.getBoolean("SOUND", true);
		this.vibrationOn = preferences.getBoolean("VIBRATION", true);
		this.speed = preferences.getInt("SPEED", 2);
		this.layout.setBackgroundResource(DrawableIds.optionBackground);
		PressableButton backButton = new PressableButton(context);
		backButton.setBackgrounds(DrawableIds.exitButton, DrawableIds.exitButtonPressed);
		backButton.setOnClickListener(this.backListener);
		this.layout.addView(backButton, new AbsoluteLayout.LayoutParams(120, 120, 690, 0));
		this.soundButton = new SwitchButton(context);
		// Each switch gets three images, for normal, pressed and on.
		this.soundButton.setBackgrounds(DrawableIds.soundButton, DrawableIds.soundButtonPressed, DrawableIds.soundButtonSelected);
		this.soundButton.setOnClickListener(this.soundListener);
		this.layout.addView(this.soundButton, new AbsoluteLayout.LayoutParams(250, 80, 240, 130));
		this.vibrationButton = new SwitchButton(context);
		this.vibrationButton.setBackgrounds(DrawableIds.vibrationButton, DrawableIds.vibrationButtonPressed, DrawableIds.vibrationButtonSelected);
		this.vibrationButton.setOnClickListener(this.vibrationListener);
		this.layout.addView(this.vibrationButton, new AbsoluteLayout.LayoutParams(310, 80, 240, 210));
		this.slowButton = new SwitchButton(context);
		// The speed switches use their selected image for both pressed and on, so a press looks
		// the same as the chosen speed.
		this.slowButton.setBackgrounds(DrawableIds.slowButton, DrawableIds.slowButtonSelected, DrawableIds.slowButtonSelected);
		this.slowButton.setOnClickListener(this.slowListener);
		// The three 96px speed switches share y 310 and sit 107px apart, at x 240, 347 and 454.
		this.layout.addView(this.slowButton, new AbsoluteLayout.LayoutParams(96, 80, 240, 310));
		this.mediumButton = new SwitchButton(context);
		this.mediumButton.setBackgrounds(DrawableIds.mediumButton, DrawableIds.mediumButtonSelected, DrawableIds.mediumButtonSelected);
		this.mediumButton.setOnClickListener(this.mediumListener);
		this.layout.addView(this.mediumButton, new AbsoluteLayout.LayoutParams(96, 80, 347, 310));
		this.fastButton = new SwitchButton(context);
		this.fastButton.setBackgrounds(DrawableIds.fastButton, DrawableIds.fastButtonSelected, DrawableIds.fastButtonSelected);
		this.fastButton.setOnClickListener(this.fastListener);
		this.layout.addView(this.fastButton, new AbsoluteLayout.LayoutParams(96, 80, 454, 310));
		// Set after the switches are created, so they open showing the stored values.
		this.soundButton.setOn(this.soundOn);
		this.vibrationButton.setOn(this.vibrationOn);
		this.noticeButton = new PressableButton(context);
		this.noticeButton.setBackgrounds(DrawableIds.noticeButton, DrawableIds.noticeButton);
		this.noticeButton.setOnClickListener(this.noticeListener);
		this.layout.addView(this.noticeButton, new AbsoluteLayout.LayoutParams(200, 50, 20, 440));
		// All three are cleared, then the stored speed turns one back on. A stored value outside
		// 1-3 leaves none of them on.
		this.slowButton.setOn(false);
		this.mediumButton.setOn(false);
		this.fastButton.setOn(false);
		if (this.speed == 1) {
			this.slowButton.setOn(true);
		}

		if (this.speed == 2) {
			this.mediumButton.setOn(true);
		}

		if (this.speed == 3) {
			this.fastButton.setOn(true);
		}
	}
}
