/*
 * Shows OptionLayout and writes its current soundOn, vibrationOn or speed to the shared options
 * preferences on request. Each method reads the layout field at call time, so the layout must
 * update it first. commit finishes the write before returning.
 */
package com.weltedor.mazehd;

import android.app.Activity;
import android.os.Bundle;

import com.weltedor.mazeview.Config;

/**
 * Options: sound, vibration and speed, each saved as soon as it changes.
 */
public final class ZOptionActivity extends Activity {

	OptionLayout options;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		options = new OptionLayout(this);
		setContentView(options);
	}

	public void saveSoundSetting() {
		getSharedPreferences(Config.optionKey, 0).edit().putBoolean("SOUND", options.soundOn).commit();
	}

	public void saveVibrationSetting() {
		getSharedPreferences(Config.optionKey, 0).edit().putBoolean("VIBRATION", options.vibrationOn).commit();
	}

	public void saveSpeedSetting() {
		getSharedPreferences(Config.optionKey, 0).edit().putInt("SPEED", options.speed).commit();
	}
}
