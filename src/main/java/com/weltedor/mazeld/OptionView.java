/*
 * Builds the option screen for a ZOptionActivity. It reads the sound, vibration and speed settings
 * from shared preferences, lays out buttons at scaled design coordinates and checks them to match
 * the stored values. Its fields hold the current choices. The listeners created below change those
 * fields, update the buttons and then call the activity's onSoundChanged, onVibrationChanged or
 * onSpeedChanged.
 */
package com.weltedor.mazeld;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.Gravity;
import android.view.View;
import android.widget.AbsoluteLayout;
import android.widget.LinearLayout;

import com.weltedor.mazeengine.PressButton;
import com.weltedor.mazeengine.Settings;
import com.weltedor.mazeengine.ToggleButton;

public final class OptionView extends LinearLayout {
	ZOptionActivity activity;
	AbsoluteLayout layout;
	/**
	 * Captured at construction; at scale 1.5, for example, the close button becomes 180 pixels
	 * square at x 1035.
	 */
	double scale = Settings.scale;
	ToggleButton soundButton;
	boolean soundEnabled = true;
	ToggleButton vibrationButton;
	boolean vibrationEnabled = true;
	ToggleButton lowSpeedButton;
	ToggleButton midSpeedButton;
	ToggleButton highSpeedButton;
	PressButton noticeButton;
	/**
	 * 1 means low, 2 mid and 3 high; the three speed listeners write these values.
	 */
	int speed = 2;
	
	public OptionView(Context context) {
		super(context);
		setGravity(Gravity.CENTER);
		layout = new AbsoluteLayout(context);
		addView(layout, new AbsoluteLayout.LayoutParams(Settings.screenWidth, Settings.screenHeight, 0, 0));
		activity = (ZOptionActivity)context;
		// Missing keys fall back to sound on, vibration on and speed 2.
		SharedPreferences prefs = activity.getSharedPreferences(Settings.optionKey, Context.MODE_PRIVATE);
		soundEnabled = prefs.getBoolean("SOUND", true);
		vibrationEnabled = prefs.getBoolean("VIBRATION", true);
		speed = prefs.getInt("SPEED", 2);
		layout.setBackgroundResource(DrawableIds.optionBackground);
		PressButton closeButton = new PressButton(context);
		closeButton.setBackgrounds(DrawableIds.closeNormal, DrawableIds.closePressed);
		closeButton.setOnClickListener(closeListener);
		layout.addView(closeButton, new AbsoluteLayout.LayoutParams((int)(120 * scale), (int)(120 * scale), (int)(690 * scale), 0));
		soundButton = new ToggleButton(context);
		soundButton.setBackgrounds(DrawableIds.soundOff, DrawableIds.soundPressed, DrawableIds.soundOn);
		soundButton.setOnClickListener(soundListener);
		layout.addView(soundButton, new AbsoluteLayout.LayoutParams((int)(250 * scale), (int)(80 * scale), (int)(240 * scale), (int)(130 * scale)));
		vibrationButton = new ToggleButton(context);
		vibrationButton.setBackgrounds(DrawableIds.vibrationOff, DrawableIds.vibrationPressed, DrawableIds.vibrationOn);
		vibrationButton.setOnClickListener(vibrationListener);
		layout.addView(vibrationButton, new AbsoluteLayout.LayoutParams((int)(310 * scale), (int)(80 * scale), (int)(240 * scale), (int)(210 * scale)));
		lowSpeedButton = new ToggleButton(context);
		// The speed buttons repeat their pressed image in the last slot, where the sound and
		// vibration buttons pass a separate on image.
		lowSpeedButton.setBackgrounds(DrawableIds.lowSpeedOff, DrawableIds.lowSpeedPressed, DrawableIds.lowSpeedPressed);
		lowSpeedButton.setOnClickListener(lowSpeedListener);
		// Speed buttons sit in a row at y 310, starting at x 240 and spaced 107 design units
		// apart.
		layout.addView(lowSpeedButton, new AbsoluteLayout.LayoutParams((int)(96 * scale), (int)(80 * scale), (int)(240 * scale), (int)(310 * scale)));
		midSpeedButton = new ToggleButton(context);
		midSpeedButton.setBackgrounds(DrawableIds.midSpeedOff, DrawableIds.midSpeedPressed, DrawableIds.midSpeedPressed);
		midSpeedButton.setOnClickListener(midSpeedListener);
		layout.addView(midSpeedButton, new AbsoluteLayout.LayoutParams((int)(96 * scale), (int)(80 * scale), (int)(347 * scale), (int)(310 * scale)));
		highSpeedButton = new ToggleButton(context);
		highSpeedButton.setBackgrounds(DrawableIds.highSpeedOff, DrawableIds.highSpeedPressed, DrawableIds.highSpeedPressed);
		highSpeedButton.setOnClickListener(highSpeedListener);
		layout.addView(highSpeedButton, new AbsoluteLayout.LayoutParams((int)(96 * scale), (int)(80 * scale), (int)(454 * scale), (int)(310 * scale)));
		soundButton.setChecked(soundEnabled);
		vibrationButton.setChecked(vibrationEnabled);
		noticeButton = new PressButton(context);
		// The same image is passed for both states of the notice button.
		noticeButton.setBackgrounds(DrawableIds.noticeNormal, DrawableIds.noticeNormal);
		noticeButton.setOnClickListener(noticeListener);
		layout.addView(noticeButton, new AbsoluteLayout.LayoutParams((int)(200 * scale), (int)(50 * scale), (int)(20 * scale), (int)(440 * scale)));
		// Clear all three, then check the one matching speed; a stored value other than 1, 2 or 3
		// leaves none checked.
		lowSpeedButton.setChecked(false);
		midSpeedButton.setChecked(false);
		highSpeedButton.setChecked(false);
		if(speed == 1) lowSpeedButton.setChecked(true);
		if(speed == 2) midSpeedButton.setChecked(true);
		if(speed == 3) highSpeedButton.setChecked(true);
	}
	
	/**
	 * Listener fields are initialized before the constructor body, so they are non-null when
	 * attached above.
	 */
	public View.OnClickListener closeListener = new CloseListener(this);
	
	public View.OnClickListener soundListener = new SoundToggleListener3(this);
	
	public View.OnClickListener vibrationListener = new VibrationToggleListener3(this);
	
	public View.OnClickListener lowSpeedListener = new LowSpeedListener(this);
	
	public View.OnClickListener midSpeedListener = new MidSpeedListener(this);
	
	public View.OnClickListener highSpeedListener = new HighSpeedListener(this);
	
	public View.OnClickListener noticeListener = new NoticeListener(this);
}
