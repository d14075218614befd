/*
 * Builds the options screen: a design-sized absolute layout centered in this view, holding a close
 * button, sound and vibration toggles, three speed buttons and a notice button, each placed at
 * design coordinates times the screen scale. The constructor loads SOUND, VIBRATION and SPEED from
 * the shared preference file and sets the buttons to match. The listeners change the fields held
 * here, update the button states and then call the owning ZOptionActivity's update methods.
 */
package com.weltedor.mazewd;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.Gravity;
import android.view.View;
import android.widget.AbsoluteLayout;
import android.widget.LinearLayout;

import com.weltedor.widget.IconButton;
import com.weltedor.widget.ScreenConfig;
import com.weltedor.widget.ToggleButton;

public final class OptionPanel extends LinearLayout {

	/**
	 * Read once when the panel is built; sizes and positions are design values multiplied by it
	 * and truncated.
	 */
	double scale = ScreenConfig.scale;
	
	/**
	 * Created before the constructor body runs. The buttons and activity they touch are only used
	 * on click, after construction has set them.
	 */
	public View.OnClickListener finishListener = new FinishListener(this);
	public View.OnClickListener soundListener = new SoundToggleListener2(this);
	public View.OnClickListener vibrationListener = new VibrationToggleListener2(this);
	public View.OnClickListener speedSlowListener = new SpeedSlowListener(this);
	public View.OnClickListener speedNormalListener = new SpeedNormalListener(this);
	public View.OnClickListener speedFastListener = new SpeedFastListener(this);
	public View.OnClickListener noticeListener = new NoticeListener(this);
	
	ZOptionActivity activity;
    AbsoluteLayout layout;
    
    /**
     * These defaults are overwritten in the constructor from preferences; listeners change them in
     * place.
     */
    boolean soundOn = true;
    boolean vibrationOn = true;
    /**
     * 1 is slow, 2 normal and 3 fast, matching the speed buttons and their listeners.
     */
    int speed = 2;
    ToggleButton soundButton;
    ToggleButton vibrationButton;
    ToggleButton speedSlowButton;
    ToggleButton speedNormalButton;
    ToggleButton speedFastButton;
    
    IconButton noticeButton;
	
	public OptionPanel(Context context) {
		super(context);
		
		this.setGravity(Gravity.CENTER);
		
		layout = new AbsoluteLayout(context);
		
		AbsoluteLayout.LayoutParams layoutParams = new AbsoluteLayout.LayoutParams(
				ScreenConfig.designWidth,
				ScreenConfig.designHeight,
				0,
				0);
        this.addView(layout,layoutParams);
		
		// Requires a ZOptionActivity context; any other context fails this cast.
		activity = (ZOptionActivity)context;
		
		SharedPreferences settings = activity.getSharedPreferences(ScreenConfig.preferenceKey, 0);
		soundOn = settings.getBoolean("SOUND", true);
		vibrationOn = settings.getBoolean("VIBRATION", true);
		// Missing keys fall back to sound on, vibration on and normal speed (2).
		speed = settings.getInt("SPEED", 2);
		
		layout.setBackgroundResource(DrawableRes.optionPanelBackground);
		
		IconButton finishButton = new IconButton(context);
		finishButton.setImages(DrawableRes.finishNormal, DrawableRes.finishPressed);
		finishButton.setOnClickListener(finishListener);
		layout.addView(finishButton,new AbsoluteLayout.LayoutParams((int)(120 * scale),(int)(120 * scale),(int)(690 * scale),(int)(0)));
		
		soundButton = new ToggleButton(context);
		soundButton.setImages(DrawableRes.soundNormal, DrawableRes.soundPressed, DrawableRes.soundChecked);
		soundButton.setOnClickListener(soundListener);
		
		layout.addView(soundButton,new AbsoluteLayout.LayoutParams((int)(250 * scale),(int)(80 * scale),(int)(240 * scale),(int)(130 * scale)));
		
		vibrationButton = new ToggleButton(context);
		vibrationButton.setImages(DrawableRes.vibrationNormal, DrawableRes.vibrationPressed, DrawableRes.vibrationChecked);
		vibrationButton.setOnClickListener(vibrationListener);
		
		layout.addView(vibrationButton,new AbsoluteLayout.LayoutParams((int)(310 * scale),(int)(80 * scale),(int)(240 * scale),(int)(210 * scale)));
		
		speedSlowButton = new ToggleButton(context);
		// The speed buttons reuse their pressed image as the checked image, so a selected speed
		// looks pressed.
		speedSlowButton.setImages(DrawableRes.speedSlowNormal, DrawableRes.speedSlowPressed, DrawableRes.speedSlowPressed);
		speedSlowButton.setOnClickListener(speedSlowListener);
		
		layout.addView(speedSlowButton,new AbsoluteLayout.LayoutParams((int)(96 * scale),(int)(80 * scale),(int)(240 * scale),(int)(310 * scale)));
		
		speedNormalButton = new ToggleButton(context);
		speedNormalButton.setImages(DrawableRes.speedMediumNormal, DrawableRes.speedMediumPressed, DrawableRes.speedMediumPressed);
		speedNormalButton.setOnClickListener(speedNormalListener);
		
		layout.addView(speedNormalButton,new AbsoluteLayout.LayoutParams((int)(96 * scale),(int)(80 * scale),(int)(347 * scale),(int)(310 * scale)));
		
		speedFastButton = new ToggleButton(context);
		speedFastButton.setImages(DrawableRes.speedFastNormal, DrawableRes.speedFastPressed, DrawableRes.speedFastPressed);
		speedFastButton.setOnClickListener(speedFastListener);
		
		layout.addView(speedFastButton,new AbsoluteLayout.LayoutParams((int)(96 * scale),(int)(80 * scale),(int)(454 * scale),(int)(310 * scale)));
		
		
		// The toggles start in the loaded state, so the first click flips from the stored value.
		soundButton.setChecked(soundOn);
		vibrationButton.setChecked(vibrationOn);
		
		noticeButton = new IconButton(context);
		noticeButton.setImages(DrawableRes.noticeNormal, DrawableRes.noticeNormal);
		noticeButton.setOnClickListener(noticeListener);
		layout.addView(noticeButton,new AbsoluteLayout.LayoutParams((int)(200 * scale),(int)(50 * scale),(int)(20 * scale),(int)(440 * scale)));
		
		// Clearing all three first leaves exactly one checked for speeds 1 to 3; any other stored
		// value leaves none checked.
		speedSlowButton.setChecked(false);
		speedNormalButton.setChecked(false);
		speedFastButton.setChecked(false);
		if (speed == 1) speedSlowButton.setChecked(true);
		if (speed == 2) speedNormalButton.setChecked(true);
		if (speed == 3) speedFastButton.setChecked(true);
	}
}
