/*
 * Shows OptionPanel and saves its settings. Each save method reads the panel's current soundOn,
 * vibrationOn or speed at call time, so the panel must update the field before calling. The value
 * is written to the shared options preferences with commit.
 */
package com.weltedor.mazebd;

import android.app.Activity;
import android.os.Bundle;

import com.weltedor.maze.widget.ScreenConfig;

/**
 * Options: each change is saved when it is tapped.
 */
public class ZOptionActivity extends Activity
{
    OptionPanel panel;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        panel = new OptionPanel(this);
        setContentView(panel);
    }

    void saveSoundSetting()
    {
        getSharedPreferences(ScreenConfig.OPTIONS_PREF_KEY, 0).edit().putBoolean("SOUND", panel.soundOn).commit();
    }

    void saveVibrationSetting()
    {
        getSharedPreferences(ScreenConfig.OPTIONS_PREF_KEY, 0).edit().putBoolean("VIBRATION", panel.vibrationOn).commit();
    }

    void saveSpeedSetting()
    {
        getSharedPreferences(ScreenConfig.OPTIONS_PREF_KEY, 0).edit().putInt("SPEED", panel.speed).commit();
    }
}
