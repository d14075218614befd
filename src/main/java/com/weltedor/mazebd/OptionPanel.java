/*
 * Builds the options screen: a fixed-size absolute layout with a close button, sound and vibration
 * toggles, three speed buttons and a notice banner. The constructor loads sound, vibration and
 * speed from the shared options preferences into the soundOn, vibrationOn and speed fields. The
 * listener classes then flip or set those fields directly and ask the activity to save them, so
 * the panel and its listeners share this state. Button images only change when setSwitchedOn is
 * called, so any code that changes a field must update the matching switch as well.
 */
package com.weltedor.mazebd;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.Gravity;
import android.widget.AbsoluteLayout;
import android.widget.LinearLayout;

import com.weltedor.maze.widget.ScreenConfig;
import com.weltedor.maze.widget.SelectButton;
import com.weltedor.maze.widget.SwitchButton;

public final class OptionPanel extends LinearLayout
{
    double scale = ScreenConfig.scale;
    ZOptionActivity activity;
    AbsoluteLayout layout;
    SwitchButton soundButton;
    SwitchButton vibrationButton;
    SwitchButton lowSpeedButton;
    SwitchButton midSpeedButton;
    SwitchButton highSpeedButton;
    SelectButton noticeButton;
    public OnClickListener closeListener = new CloseClickListener(this);
    /**
     * Sound and vibration default to on and speed to normal; the constructor replaces all three
     * with stored values.
     */
    boolean soundOn = true;
    boolean vibrationOn = true;
    /**
     * Speed code: 1 is low, 2 normal and 3 high, matching the SPEED preference.
     */
    int speed = 2;
    // Listeners
    public OnClickListener soundListener = new SoundToggleListener2(this);
    /**
     * Each listener holds this panel, writes its fields directly and then has the activity persist
     * the change.
     */
    public OnClickListener vibrationListener = new VibrationToggleListener(this);
    public OnClickListener lowSpeedListener = new SpeedLowListener(this);
    public OnClickListener midSpeedListener = new SpeedMidListener(this);
    public OnClickListener highSpeedListener = new SpeedHighListener(this);
    public OnClickListener noticeListener = new NoticeClickListener(this);
    
    public OptionPanel(Context context)
    {
        super(context);
        
        this.setGravity(Gravity.CENTER);
        
        // layout
        layout = new AbsoluteLayout(context);
        AbsoluteLayout.LayoutParams layoutParam = new AbsoluteLayout.LayoutParams(ScreenConfig.SCREEN_WIDTH, ScreenConfig.SCREEN_HEIGHT, 0, 0);
        this.addView(layout, layoutParam);
        
        activity = (ZOptionActivity)context;
        
        // Load preference
        SharedPreferences settings = activity.getSharedPreferences(ScreenConfig.OPTIONS_PREF_KEY, 0);
        // Missing keys fall back to sound and vibration on and speed 2, the same values as the
        // field defaults.
        boolean sound = settings.getBoolean("SOUND", true);
        boolean vibrate = settings.getBoolean("VIBRATION", true);
        // This local shadows the field; it is copied into this.speed below and also picks which
        // speed switch is lit at the end of the constructor.
        int speed = settings.getInt("SPEED", 2);
        
        soundOn = sound;
        vibrationOn = vibrate;
        this.speed = speed;

        // layout's background
        layout.setBackgroundResource(DrawableResources.optionBackground);

        // Close button
        SelectButton close = new SelectButton(context);
        close.select(DrawableResources.closeNormal, DrawableResources.closePressed);
        close.setOnClickListener(closeListener);
        // The close button is a 120-unit square placed along the top edge at x 690.
        layout.addView(close, new AbsoluteLayout.LayoutParams((int)(120.0*scale), (int)(120.0*scale), (int)(690.0*scale), 0));

        // Button for sound enable  
        soundButton = new SwitchButton(context);
        // Three images: normal, pressed and switched-on; the saved state is applied once both
        // toggles have been added.
        soundButton.setBackgrounds(DrawableResources.soundNormal, DrawableResources.soundPressed, DrawableResources.soundOn);
        soundButton.setOnClickListener(soundListener);
        layout.addView(soundButton, new AbsoluteLayout.LayoutParams((int)(250.0*scale), (int)(80.0*scale), (int)(240.0*scale), (int)(130.0*scale)));

        // Button for vibration enable
        vibrationButton = new SwitchButton(context);
        vibrationButton.setBackgrounds(DrawableResources.vibrationNormal, DrawableResources.vibrationPressed, DrawableResources.vibrationOn);
        vibrationButton.setOnClickListener(vibrationListener);
        layout.addView(vibrationButton, new AbsoluteLayout.LayoutParams((int)(310.0*scale), (int)(80.0*scale), (int)(240.0*scale), (int)(210.0*scale)));

        //  Low speed button 
        lowSpeedButton = new SwitchButton(context);
        // Each speed button uses its selected image for both the pressed and the on states.
        lowSpeedButton.setBackgrounds(DrawableResources.speedLowNormal, DrawableResources.speedLowSelected, DrawableResources.speedLowSelected);
        lowSpeedButton.setOnClickListener(lowSpeedListener);
        // The speed buttons form one row at y 310, each 96 units wide and spaced 107 units apart
        // at x 240, 347 and 454.
        layout.addView(lowSpeedButton, new AbsoluteLayout.LayoutParams((int)(96.0*scale), (int)(80.0*scale), (int)(240.0*scale), (int)(310.0*scale)));

        //  middle speed button 
        midSpeedButton = new SwitchButton(context);
        midSpeedButton.setBackgrounds(DrawableResources.speedMidNormal, DrawableResources.speedMidSelected, DrawableResources.speedMidSelected);
        midSpeedButton.setOnClickListener(midSpeedListener);
        layout.addView(midSpeedButton, new AbsoluteLayout.LayoutParams((int)(96.0*scale), (int)(80.0*scale), (int)(347.0*scale), (int)(310.0*scale)));

        //  high speed button 
        highSpeedButton = new SwitchButton(context);
        highSpeedButton.setBackgrounds(DrawableResources.speedHighNormal, DrawableResources.speedHighSelected, DrawableResources.speedHighSelected);
        highSpeedButton.setOnClickListener(highSpeedListener);
        layout.addView(highSpeedButton, new AbsoluteLayout.LayoutParams((int)(96.0*scale), (int)(80.0*scale), (int)(454.0*scale), (int)(310.0*scale)));

        // Show the saved sound and vibration settings
        soundButton.setSwitchedOn(soundOn);
        vibrationButton.setSwitchedOn(vibrationOn);
        
        // Notice Button
        noticeButton = new SelectButton(context);
        // The same image is used for normal and pressed, so the banner shows no press feedback.
        noticeButton.select(DrawableResources.noticeBanner, DrawableResources.noticeBanner);
        noticeButton.setOnClickListener(noticeListener);
        layout.addView(noticeButton, new AbsoluteLayout.LayoutParams((int)(200.0*scale), (int)(50.0*scale), (int)(20.0*scale), (int)(440.0*scale)));

        // All three switches are cleared first, so at most one is lit; a stored speed outside 1 to
        // 3 leaves none selected.
        lowSpeedButton.setSwitchedOn(false);
        midSpeedButton.setSwitchedOn(false);
        highSpeedButton.setSwitchedOn(false);

        // 1 = low, 2 = normal, 3 = high
        if (speed == 1) 
        {
            lowSpeedButton.setSwitchedOn(true);
        }
        if (speed == 2) 
        {
            midSpeedButton.setSwitchedOn(true);
        }
        if (speed == 3) 
        {
            highSpeedButton.setSwitchedOn(true);
        }       
    }

}
