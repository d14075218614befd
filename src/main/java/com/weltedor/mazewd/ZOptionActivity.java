/*
 * Options screen for the mazewd games: an OptionPanel fills the screen, and each update method
 * writes one of its values to preferences at once.
 */
package com.weltedor.mazewd;

import android.app.Activity;
import android.os.Bundle;

import com.weltedor.widget.ScreenConfig;

/**
 * Options: each change of the panel is saved at once.
 */
public final class ZOptionActivity extends Activity {

	OptionPanel panel;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		panel = new OptionPanel(this);
		setContentView(panel);
	}

	public void updateSound() {
		// Uses the same file and keys as the game screens; mode 0 is Context.MODE_PRIVATE.
		getSharedPreferences(ScreenConfig.preferenceKey, 0).edit().putBoolean("SOUND", panel.soundOn).commit();
	}

	public void updateVibration() {
		getSharedPreferences(ScreenConfig.preferenceKey, 0).edit().putBoolean("VIBRATION", panel.vibrationOn).commit();
	}

	public void updateSpeed() {
		getSharedPreferences(ScreenConfig.preferenceKey, 0).edit().putInt("SPEED", panel.speed).commit();
	}
}
