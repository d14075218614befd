/*
 * Hosts the hint game on a ControlPanel. onCreate builds the panel and requests its ad. The save
 * methods write the panel's current settings, and onPause closes both popups and stops the timer
 * loop.
 */
package com.weltedor.mazeld;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import com.google.android.gms.ads.AdRequest;
import com.weltedor.mazeengine.Settings;

/**
 * Game 1: free level play with hints.
 */
public class ZGame1Activity extends Activity {
	ControlPanel controlPanel;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		controlPanel = new ControlPanel(this);
		setContentView(controlPanel);
		controlPanel.adView.setAdListener(controlPanel.adListener);
		// The listener is set before loadAd, so the result of the first load already reaches it.
		controlPanel.adView.loadAd(new AdRequest.Builder().build());
	}

	void saveSoundSetting() {
		// All three save methods write to the preferences file named by Settings.optionKey, under
		// the same keys the game 2 and options screens use; commit writes before returning.
		getSharedPreferences(Settings.optionKey, Context.MODE_PRIVATE).edit()
				.putBoolean("SOUND", controlPanel.soundEnabled).commit();
	}

	void saveVibrationSetting() {
		getSharedPreferences(Settings.optionKey, Context.MODE_PRIVATE).edit()
				.putBoolean("VIBRATION", controlPanel.vibrationEnabled).commit();
	}

	void saveSpeedSetting() {
		getSharedPreferences(Settings.optionKey, Context.MODE_PRIVATE).edit()
				.putInt("SPEED", controlPanel.speed).commit();
	}

	/**
	 * The game-menu button: closes the menu and goes back to the game select.
	 */
	void showGameMenu() {
		controlPanel.menuWindow.dismiss();
		finish();
	}

	@Override
	public void onBackPressed() {
		if (controlPanel.menuWindow.isShowing())
			controlPanel.menuWindow.dismiss();
		else
			finish();
	}

	@Override
	protected void onPause() {
		super.onPause();
		controlPanel.menuWindow.dismiss();
		controlPanel.popupWindow.dismiss();
		controlPanel.timerHandler.stopLoop();
		controlPanel.playerView.queuedDirection = 10;
		// Pending show and hide messages are removed too, so neither popup opens or closes after
		// the pause.
		controlPanel.showHandler.removeMessages(0);
		controlPanel.hideHandler.removeMessages(0);
	}
}
