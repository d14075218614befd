/*
 * Hosts game 2 on a MazeOverlayView: the overlay runs a timed game, submitScore records a finished
 * score and offers a retry dialog, and onPause and onResume stop and restart the game timer around
 * interruptions. The save methods write the overlay's current settings with the same keys as the
 * other screens.
 */
package com.weltedor.mazead;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.google.android.gms.ads.AdRequest;
import com.weltedor.maze.ui.GameConfig;

/**
 * Game 2: time attack with score. The score of a time-out goes into the rank top ten.
 */
public class ZGame2Activity extends Activity {
	Game2Scores rankStore;
	MazeOverlayView overlay;
	AlertDialog retryDialog;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		rankStore = new Game2Scores(this);
		overlay = new MazeOverlayView(this);
		setContentView(overlay);
		overlay.adView.setAdListener(overlay.adListener);
		overlay.adView.loadAd(new AdRequest.Builder().build());
	}

	void saveSoundSetting() {
		getSharedPreferences(GameConfig.optionsKey, Context.MODE_PRIVATE).edit().putBoolean("SOUND", overlay.soundOn).commit();
	}

	void saveVibrationSetting() {
		getSharedPreferences(GameConfig.optionsKey, Context.MODE_PRIVATE).edit().putBoolean("VIBRATION", overlay.vibrationOn).commit();
	}

	void saveSpeedSetting() {
		// commit writes synchronously, so the value is stored when this returns.
		getSharedPreferences(GameConfig.optionsKey, Context.MODE_PRIVATE).edit().putInt("SPEED", overlay.speed).commit();
	}

	/**
	 * Opens the rank screen.
	 */
	void showScores() {
		startActivity(new Intent(this, ZRankActivity.class));
		overridePendingTransition(AnimationIds.enterAnimation, AnimationIds.exitAnimation);
	}

	/**
	 * Puts the score of a finished game into the rank top ten, then offers a new game.
	 */
	void submitScore(int score) {
		new Game2Scores(this).submitScore(score);
		// The dialog is kept so onPause can dismiss it; with score 1200 its message reads "Score :
		// 1200".
		retryDialog = new AlertDialog.Builder(this)
				.setTitle(StringIds.titleStringId)
				.setMessage("Score : " + score)
				.setPositiveButton("Retry", new RetryDialogListener(this))
				.setNegativeButton("Close", new NoOpDialogListener(this))
				.show();
	}

	/**
	 * The ad is closed: the banner goes away.
	 */
	void onAdDismissed() {
		overlay.hideAdPopup();
	}

	/**
	 * A new game, as the menu's close button starts one after a time-out.
	 */
	void retry() {
		if (overlay.flashView.isShown())
			overlay.flashView.startAnimation(overlay.flashOutAnim);
		// A flash picture still on screen gets flashOutAnim before startGame begins the new round.
		overlay.mazeView.startGame();
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Restarts the timer only for a game in progress, one neither in its ready state nor
		// finished, which is the case onPause stopped.
		if (!overlay.mazeView.ready && !overlay.mazeView.finished)
			overlay.mazeView.startTimer();
	}

	@Override
	protected void onPause() {
		super.onPause();
		overlay.mazeView.stopTimer();
		overlay.moveController.stop();
		overlay.player.pendingDirection = 10;
		overlay.player.frameTimer.stop();
		// Queued popup show and hide messages are removed before the dismiss calls, so none
		// reopens a popup after the pause.
		overlay.showAdPopupHandler.removeMessages(0);
		overlay.hideAdPopupHandler.removeMessages(0);
		overlay.adPopup.dismiss();
		overlay.menuPopup.dismiss();
		if (retryDialog != null)
			retryDialog.dismiss();
	}

	@Override
	public void onBackPressed() {
		if (overlay.menuPopup.isShowing())
			overlay.menuPopup.dismiss();
		else
			finish();
	}
}
