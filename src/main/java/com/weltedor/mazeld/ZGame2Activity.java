/*
 * Hosts the timed score game on a GameControlView. onCreate builds the view and requests its ad,
 * and submitScore records a finished game and asks whether to play again. The setting methods save
 * what the menu toggles changed. onResume and onPause start and stop the board's timer around the
 * screen being in front.
 */
package com.weltedor.mazeld;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;

import com.google.android.gms.ads.AdRequest;
import com.weltedor.mazead.Game2Scores;
import com.weltedor.mazeengine.Settings;

/**
 * Game 2: time attack with score. The best score comes from the rank top ten.
 */
public class ZGame2Activity extends Activity {
	Game2Scores rankStore;
	GameControlView gameView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		rankStore = new Game2Scores(this);
		gameView = new GameControlView(this);
		setContentView(gameView);
		gameView.adView.setAdListener(gameView.adListener);
		gameView.adView.loadAd(new AdRequest.Builder().build());
	}

	/**
	 * Puts the score of a timed-out game into the rank top ten and offers a new game.
	 */
	void submitScore(int score) {
		// The score is stored before the dialog is built, so it counts even if the player never
		// answers.
		new Game2Scores(this).submitScore(score);
		// For a score of 120 the message reads "Score : 120", then "New game?" on its own line.
		new AlertDialog.Builder(this)
				.setTitle(StringIds.appName)
				.setMessage("Score : " + score + "\nNew game?")
				.setPositiveButton("Yes", new RestartDialogListener(this))
				.setNegativeButton("No", new NoOpDialogListener(this))
				.show();
	}

	/**
	 * Continue: closes the menu.
	 */
	void continueGame() {
		gameView.menuPopup.dismiss();
	}

	/**
	 * A new game, as the menu's new-game button starts it after a time-out.
	 */
	void restartGame() {
		// isShown is true only while the image and all its parents are visible, so a hidden image
		// gets no animation before the board restarts.
		if (gameView.flashImageE.isShown())
			gameView.flashImageE.startAnimation(gameView.anticipateAnimation);
		gameView.boardView.newGame();
	}

	/**
	 * Back from the ad: closes the menu, as continue does.
	 */
	void resumeAfterAd() {
		continueGame();
	}

	void onSoundSettingChanged() {
		getSharedPreferences(Settings.optionKey, Context.MODE_PRIVATE).edit()
				.putBoolean("SOUND", gameView.soundEnabled).commit();
	}

	void onVibrationSettingChanged() {
		getSharedPreferences(Settings.optionKey, Context.MODE_PRIVATE).edit()
				.putBoolean("VIBRATION", gameView.vibrationEnabled).commit();
	}

	void onSpeedSettingChanged() {
		// Stores speedLevel, which the easy and normal speed toggles set to 1 and 2.
		getSharedPreferences(Settings.optionKey, Context.MODE_PRIVATE).edit()
				.putInt("SPEED", gameView.speedLevel).commit();
	}

	@Override
	public void onBackPressed() {
		if (gameView.menuPopup.isShowing())
			gameView.menuPopup.dismiss();
		else
			finish();
	}

	@Override
	protected void onResume() {
		super.onResume();
		// An idle board or a won game keeps its timer stopped after resuming; onPause stops it in
		// every case.
		if (!gameView.boardView.idle && !gameView.boardView.won)
			gameView.boardView.timerHandler.start();
	}

	@Override
	protected void onPause() {
		super.onPause();
		gameView.menuPopup.dismiss();
		gameView.adPopup.dismiss();
		gameView.boardView.stopTimer();
		gameView.inputHandler.stop();
		gameView.playerView.queuedDirection = 10;
		gameView.showPopupHandler.removeMessages(0);
		gameView.hidePopupHandler.removeMessages(0);
	}
}
