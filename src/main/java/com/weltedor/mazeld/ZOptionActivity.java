/*
 * Options screen for the mazeld games: an OptionView fills the screen, and each of the three
 * methods writes one of its settings to preferences right away.
 */
package com.weltedor.mazeld;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import com.weltedor.mazeengine.Settings;

/**
 * Options screen. Each change on the view is saved at once.
 */
public class ZOptionActivity extends Activity {
	OptionView optionView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		optionView = new OptionView(this);
		setContentView(optionView);
	}

	void onSoundChanged() {
		// Uses the same file name and keys as the game activities, so a change here replaces the
		// value saved there.
		getSharedPreferences(Settings.optionKey, Context.MODE_PRIVATE).edit()
				.putBoolean("SOUND", optionView.soundEnabled).commit();
	}

	void onVibrationChanged() {
		getSharedPreferences(Settings.optionKey, Context.MODE_PRIVATE).edit()
				.putBoolean("VIBRATION", optionView.vibrationEnabled).commit();
	}

	void onSpeedChanged() {
		getSharedPreferences(Settings.optionKey, Context.MODE_PRIVATE).edit()
				.putInt("SPEED", optionView.speed).commit();
	}
}
