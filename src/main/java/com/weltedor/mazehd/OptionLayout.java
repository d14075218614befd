/*
 * Builds the options screen: a back button, sound and vibration toggles, three speed buttons and a
 * notice button, all placed by Config.scale. The constructor reads SOUND, VIBRATION and SPEED from
 * the option preferences and sets the buttons to match. After that, the listener classes hold live
 * state in soundOn, vibrationOn and speed. They update the buttons and ask the ZOptionActivity to
 * save. The speed buttons act as one group, with one checked for speed 1, 2 or 3.
 */
package com.weltedor.mazehd;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.Gravity;
import android.view.View;
import android.widget.AbsoluteLayout;
import android.widget.LinearLayout;

import com.weltedor.mazeview.Config;
import com.weltedor.mazeview.ImageButton;
import com.weltedor.mazeview.ToggleImageButton;

public final class OptionLayout extends LinearLayout {

	// scale factor
	double scale = Config.scale;

	// background
	AbsoluteLayout layout;

	// back button
	public View.OnClickListener backClickListener = new BackClickListener(this);

	// option buttons
	ToggleImageButton soundButton;
	/**
	 * Mirrors the SOUND preference; listeners on this screen read it to decide whether to play the
	 * click.
	 */
	boolean soundOn = true;
	ToggleImageButton vibrationButton;
	boolean vibrationOn = true;
	ToggleImageButton speedEasyButton;
	ToggleImageButton speedNormalButton;
	ToggleImageButton speedHardButton;
	/**
	 * Speed level: 1 easy, 2 normal, 3 hard, with 2 used when nothing is saved.
	 */
	int speed = 2;
	public View.OnClickListener soundToggleListener = new SoundToggleListener2(
			this);
	public View.OnClickListener vibrationToggleListener = new VibrationToggleListener2(
			this);
	public View.OnClickListener speedEasyListener = new SpeedEasyListener(this);
	public View.OnClickListener speedNormalListener = new SpeedNormalListener(
			this);
	public View.OnClickListener speedHardListener = new SpeedHardListener(this);

	// option notice button
	ImageButton noticeButton;
	public View.OnClickListener noticeClickListener = new NoticeClickListener(
			this);

	// activity
	ZOptionActivity activity;

	/**
	 * The context must be a ZOptionActivity; it is cast and used for preferences and saving.
	 */
	public OptionLayout(Context context) {
		super(context);

		// align to center
		this.setGravity(Gravity.CENTER);

		// background
		layout = new AbsoluteLayout(context);

		// add view
		this.addView(layout, new AbsoluteLayout.LayoutParams(Config.screenWidth,
				Config.screenHeight, 0, 0));

		// activity
		activity = (ZOptionActivity) context;

		// load setting
		SharedPreferences settings = activity.getSharedPreferences(
				Config.optionKey, 0);
		// Defaults of sound on, vibration on and speed 2 apply when the keys are absent, for
		// example on the first launch.
		soundOn = settings.getBoolean("SOUND", true);
		vibrationOn = settings.getBoolean("VIBRATION", true);
		speed = settings.getInt("SPEED", 2);

		// apply background
		layout.setBackgroundResource(DrawableRes.optionBackground);

		// back button
		ImageButton backButton = new ImageButton(context);
		backButton.setImages(DrawableRes.backButton, DrawableRes.backButtonPressed);
		backButton.setOnClickListener(backClickListener);
		// Back button is 120 units square in the top-right corner at x 690, flush with the top
		// edge.
		layout.addView(backButton, new AbsoluteLayout.LayoutParams(
				(int) (120.0 * scale), (int) (120.0 * scale), (int) (690.0 * scale), 0));

		// sound button
		soundButton = new ToggleImageButton(context);
		soundButton.setImages(DrawableRes.soundButtonOff, DrawableRes.soundButtonOn, DrawableRes.soundButtonPressed);
		soundButton.setOnClickListener(soundToggleListener);
		layout.addView(soundButton, new AbsoluteLayout.LayoutParams(
				(int) (250.0 * scale), (int) (80.0 * scale), (int) (240.0 * scale),
				(int) (130.0 * scale)));
		
		// vibration button
		vibrationButton = new ToggleImageButton(context);
		vibrationButton.setImages(DrawableRes.vibrationButtonOff, DrawableRes.vibrationButtonOn, DrawableRes.vibrationButtonPressed);
		vibrationButton.setOnClickListener(vibrationToggleListener);
		layout.addView(vibrationButton, new AbsoluteLayout.LayoutParams(
				(int) (310.0 * scale), (int) (80.0 * scale), (int) (240.0 * scale),
				(int) (210.0 * scale)));

		// speed easy button
		speedEasyButton = new ToggleImageButton(context);
		// Speed buttons reuse the On image as their pressed image.
		speedEasyButton.setImages(DrawableRes.speedEasyOff, DrawableRes.speedEasyOn, DrawableRes.speedEasyOn);
		speedEasyButton.setOnClickListener(speedEasyListener);
		layout.addView(speedEasyButton, new AbsoluteLayout.LayoutParams(
				(int) (96.0 * scale), (int) (80.0 * scale), (int) (240.0 * scale),
				(int) (310.0 * scale)));

		// speed normal button
		speedNormalButton = new ToggleImageButton(context);
		speedNormalButton.setImages(DrawableRes.speedNormalOff, DrawableRes.speedNormalOn, DrawableRes.speedNormalOn);
		speedNormalButton.setOnClickListener(speedNormalListener);
		// Speed buttons are 96 wide at x 240, 347 and 454, leaving an 11-unit gap between
		// neighbors.
		layout.addView(speedNormalButton, new AbsoluteLayout.LayoutParams(
				(int) (96.0 * scale), (int) (80.0 * scale), (int) (347.0 * scale),
				(int) (310.0 * scale)));

		// speed hard button
		speedHardButton = new ToggleImageButton(context);
		speedHardButton.setImages(DrawableRes.speedHardOff, DrawableRes.speedHardOn, DrawableRes.speedHardOn);
		speedHardButton.setOnClickListener(speedHardListener);
		layout.addView(speedHardButton, new AbsoluteLayout.LayoutParams(
				(int) (96.0 * scale), (int) (80.0 * scale), (int) (454.0 * scale),
				(int) (310.0 * scale)));

		// apply sound setting
		soundButton.setChecked(soundOn);

		// apply vibration setting
		vibrationButton.setChecked(vibrationOn);

		// notice button
		noticeButton = new ImageButton(context);
		noticeButton.setImages(DrawableRes.noticeButton, DrawableRes.noticeButton);
		noticeButton.setOnClickListener(noticeClickListener);
		layout.addView(noticeButton, new AbsoluteLayout.LayoutParams(
				(int) (200.0 * scale), (int) (50.0 * scale), (int) (20.0 * scale),
				(int) (440.0 * scale)));

		// apply all off for speed button
		speedEasyButton.setChecked(false);
		speedNormalButton.setChecked(false);
		speedHardButton.setChecked(false);

		// Separate ifs suffice because speed holds one value, so at most one branch matches.
		if (speed == 1) {// easy
			speedEasyButton.setChecked(true);
		}

		if (speed == 2) {// normal
			speedNormalButton.setChecked(true);
		}

		if (speed == 3) {// hard
			speedHardButton.setChecked(true);
		}
	}
}
