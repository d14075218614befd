/*
 * Hosts GameControls for free play and receives its callbacks. The layout calls resumeGame from
 * its menu and the on*Changed methods after toggles, and each of those writes one options key with
 * commit. onPause stops movement, drops pending ad show and dismiss messages and closes both
 * popups, so a delayed ad popup cannot appear after the screen has left.
 */
package com.weltedor.mazehd;

import android.app.Activity;
import android.os.Bundle;

import com.google.android.gms.ads.AdRequest;
import com.weltedor.mazeview.Config;

/**
 * Game 1: free level play with three solution hints per level.
 */
public final class ZGame1Activity extends Activity {

	GameControls game;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		game = new GameControls(this);
		setContentView(game);

		// the banner: its listener marks it loaded for the level-end popup
		game.adView.setAdListener(game.adListener);
		game.adView.loadAd(new AdRequest.Builder().build());
	}

	// bottom button of the menu panel: close the panel and play on
	public void resumeGame() {
		// Clears paused as well as closing the panel. Back relies on this too, through
		// onBackPressed.
		game.paused = false;
		game.speedPopup.dismiss();
	}

	public void onSoundChanged() {
		getSharedPreferences(Config.optionKey, 0).edit().putBoolean("SOUND", game.soundEnabled).commit();
	}

	public void onVibrationChanged() {
		getSharedPreferences(Config.optionKey, 0).edit().putBoolean("VIBRATION", game.vibrationEnabled).commit();
	}

	public void onSpeedChanged() {
		getSharedPreferences(Config.optionKey, 0).edit().putInt("SPEED", game.speedLevel).commit();
	}

	@Override
	public void onBackPressed() {
		if (game.speedPopup.isShowing()) {
			// Back while the panel is showing acts as resume and clears paused instead of leaving
			// the screen.
			resumeGame();
		} else {
			finish();
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
		game.moveController.stop();
		game.playerView.pendingDirection = 10;
		game.adShowHandler.removeMessages(0);
		game.adDismissHandler.removeMessages(0);
		game.speedPopup.dismiss();
		game.dismissAdPopup();
	}
}
