/*
 * Hosts game 1 on a GameBoardLayout: onCreate builds the board, links its ad listener and requests
 * the first ad. The save methods copy the board's current sound, vibration and speed into the
 * shared options file; onPause halts movement, timers and queued window messages and closes both
 * popups.
 */
package com.weltedor.mazead;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import com.google.android.gms.ads.AdRequest;
import com.weltedor.maze.ui.GameConfig;

/**
 * Game 1: free level play with hints.
 */
public class ZGame1Activity extends Activity {
	GameBoardLayout board;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		board = new GameBoardLayout(this);
		setContentView(board);
		// The listener is attached before loadAd so the first load's callbacks reach the board.
		board.adView.setAdListener(board.adListener);
		board.adView.loadAd(new AdRequest.Builder().build());
	}

	void saveSoundSetting() {
		getSharedPreferences(GameConfig.optionsKey, Context.MODE_PRIVATE).edit().putBoolean("SOUND", board.soundOn).commit();
	}

	void saveVibrationSetting() {
		getSharedPreferences(GameConfig.optionsKey, Context.MODE_PRIVATE).edit().putBoolean("VIBRATION", board.vibrationOn).commit();
	}

	void saveSpeedSetting() {
		getSharedPreferences(GameConfig.optionsKey, Context.MODE_PRIVATE).edit().putInt("SPEED", board.speedLevel).commit();
	}

	/**
	 * The ad is closed: the banner goes away.
	 */
	void onAdDismissed() {
		board.hideTopWindow();
	}

	/**
	 * Plays the level again with a new maze.
	 */
	void retry() {
		board.stepLevel();
	}

	@Override
	protected void onPause() {
		super.onPause();
		board.moveController.stop();
		board.player.pendingDirection = 10;
		board.player.frameTimer.stop();
		// Clearing queued show messages before the dismiss calls keeps a pending show from
		// reopening the top window after the pause.
		board.showTopWindowHandler.removeMessages(0);
		board.hideTopWindowHandler.removeMessages(0);
		board.topWindow.dismiss();
		board.panelWindow.dismiss();
	}

	@Override
	public void onBackPressed() {
		if (board.panelWindow.isShowing())
			board.panelWindow.dismiss();
		else
			finish();
	}
}
