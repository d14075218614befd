/*
 * Runs the time-attack mode around GameLayout. scoreStore is built first because the layout reads
 * it during construction, and the banner listener is attached before the load. The layout calls
 * applyDifficulty and the save methods after menu changes, and submitScore when time runs out. The
 * dialog's retry goes through onDialogConfirmed into the new-game listener. onPause stops the
 * timer and movement, drops queued ad messages and closes the menu, the ad popup and any result
 * dialog. onResume restarts the timer only mid-game.
 */
package com.weltedor.mazehd;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Bundle;

import com.google.android.gms.ads.AdRequest;
import com.weltedor.mazeview.Config;
import com.weltedor.mazead.Game2Scores;

/**
 * Game 2: time attack with a score. The best score and the top ten are the rank file's.
 */
public final class ZGame2Activity extends Activity {

	// best score reader (Rank0), read by the layout's constructor
	public Game2Scores scoreStore;

	GameLayout game;

	// the time-out dialog
	AlertDialog resultDialog;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		scoreStore = new Game2Scores(this);
		game = new GameLayout(this);
		setContentView(game);

		// the banner: its listener marks it loaded for the level-end popup
		game.adView.setAdListener(game.adListener);
		game.adView.loadAd(new AdRequest.Builder().build());
	}

	// easy, normal and hard of the menu: save the difficulty as the speed
	public void applyDifficulty() {
		// The difficulty is stored under the SPEED key, the same key the options screen writes.
		getSharedPreferences(Config.optionKey, 0).edit().putInt("SPEED", game.difficulty).commit();
	}

	public void saveSoundSetting() {
		getSharedPreferences(Config.optionKey, 0).edit().putBoolean("SOUND", game.soundEnabled).commit();
	}

	public void saveVibrationSetting() {
		getSharedPreferences(Config.optionKey, 0).edit().putBoolean("VIBRATION", game.vibrationEnabled).commit();
	}

	// resume: close the menu
	public void resumeGame() {
		game.menuPopup.dismiss();
	}

	// time-out: the score goes into the top ten, then a retry dialog
	public void submitScore(int score) {
		// A fresh Game2Scores is used here, not scoreStore.
		new Game2Scores(this).submitScore(score);

		// Kept in resultDialog so onPause can dismiss it. A later time-out replaces the reference.
		resultDialog = new AlertDialog.Builder(this)
				.setMessage("Score : " + score)
				.setPositiveButton("Retry", new DialogRetryListener(this))
				.setNegativeButton("Close", new DialogDismissListener(this))
				.show();
	}

	// retry of the dialog: a new game, as the menu's new game button does
	public void onDialogConfirmed() {
		// Passes the layout itself as the clicked view, which NewGameClickListener's onClick does
		// not use.
		game.newGameListener.onClick(game);
	}

	public void handleAdClosed() {
		game.dismissAdPopup();
	}

	@Override
	public void onBackPressed() {
		if (game.menuPopup.isShowing()) {
			resumeGame();
		} else {
			finish();
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		// The timer stays stopped for an idle or won board.
		if (!game.gameView.idle && !game.gameView.won)
			game.gameView.timer.start();
	}

	@Override
	protected void onPause() {
		super.onPause();
		game.gameView.stopTimer();
		game.moveController.stop();
		game.player.pendingDirection = 10;
		game.adShowHandler.removeMessages(0);
		game.adDismissHandler.removeMessages(0);
		game.menuPopup.dismiss();
		game.dismissAdPopup();
		// resultDialog is null until the first time-out, hence the check.
		if (resultDialog != null) {
			resultDialog.dismiss();
		}
	}
}
