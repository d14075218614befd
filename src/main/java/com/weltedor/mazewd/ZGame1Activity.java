/*
 * Hosts the hint game on a GameOverlay. onCreate builds it and requests its ad, and the three
 * setting methods save the overlay's current values. onPause stops move tracking and clears queued
 * work and popups.
 */
package com.weltedor.mazewd;

import android.app.Activity;
import android.os.Bundle;

import com.google.android.gms.ads.AdRequest;
import com.weltedor.widget.ScreenConfig;

/**
 * Game 1: free level play with solution hints.
 */
public final class ZGame1Activity extends Activity {

	GameOverlay overlay;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		overlay = new GameOverlay(this);
		setContentView(overlay);
		overlay.adView.loadAd(new AdRequest.Builder().build());
	}

	/** The pause button: back to the mode select. */
	public void openMenu() {
		finish();
	}

	public void onSoundChanged() {
		// Mode 0 is Context.MODE_PRIVATE; the file is the one named by ScreenConfig.preferenceKey,
		// which the other mazewd screens also write.
		getSharedPreferences(ScreenConfig.preferenceKey, 0).edit().putBoolean("SOUND", overlay.soundEnabled).commit();
	}

	public void onVibrationChanged() {
		getSharedPreferences(ScreenConfig.preferenceKey, 0).edit().putBoolean("VIBRATION", overlay.vibrationEnabled).commit();
	}

	public void onSpeedChanged() {
		getSharedPreferences(ScreenConfig.preferenceKey, 0).edit().putInt("SPEED", overlay.speed).commit();
	}

	@Override
	public void onBackPressed() {
		if (overlay.settingsPopup.isShowing()) overlay.settingsPopup.dismiss();
		else finish();
	}

	@Override
	protected void onPause() {
		super.onPause();
		overlay.moveTracker.stop();
		overlay.player.pendingDirection = 10;
		// Only code-0 messages are removed; other codes queued on delayedHandler stay.
		overlay.delayedHandler.removeMessages(0);
		overlay.settingsPopup.dismiss();
		overlay.dismissAdPopup();
	}
}
