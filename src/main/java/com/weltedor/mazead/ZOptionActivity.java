/*
 * Shows an OptionsView, and the save methods copy its soundOn, vibrationOn and speed fields into
 * the options file.
 */
package com.weltedor.mazead;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import com.weltedor.maze.ui.GameConfig;

/**
 * Options: each switch is saved to the option file as soon as it changes.
 */
public class ZOptionActivity extends Activity {
	OptionsView optionsView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		optionsView = new OptionsView(this);
		setContentView(optionsView);
	}

	void saveSoundSetting() {
		// commit blocks until the value is written; SOUND, VIBRATION and SPEED are the same keys
		// the game activities write.
		getSharedPreferences(GameConfig.optionsKey, Context.MODE_PRIVATE).edit().putBoolean("SOUND", optionsView.soundOn).commit();
	}

	void saveVibrationSetting() {
		getSharedPreferences(GameConfig.optionsKey, Context.MODE_PRIVATE).edit().putBoolean("VIBRATION", optionsView.vibrationOn).commit();
	}

	void saveSpeedSetting() {
		getSharedPreferences(GameConfig.optionsKey, Context.MODE_PRIVATE).edit().putInt("SPEED", optionsView.speed).commit();
	}
}
