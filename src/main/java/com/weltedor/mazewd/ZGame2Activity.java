/*
 * Hosts the timed game on a MazeGameView. startGame only asks, through a dialog. startNewGame
 * halts the clear animations, marks the engine stopped and restarts it. onResume and onPause start
 * and stop the countdown around the screen being in front.
 */
package com.weltedor.mazewd;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Bundle;
import android.view.View;

import com.google.android.gms.ads.AdRequest;
import com.weltedor.mazead.Game2Scores;
import com.weltedor.widget.ScreenConfig;

/**
 * Game 2: time attack with score.
 */
public final class ZGame2Activity extends Activity {

	// The best-score reader: Rank0 of the shared rank top ten.
	Game2Scores pointStore = new Game2Scores(this);

	MazeGameView gameView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		gameView = new MazeGameView(this);
		setContentView(gameView);
		gameView.adView.loadAd(new AdRequest.Builder().build());
	}

	public void saveScore(int score) {
		// Each call stores the score through a fresh Game2Scores.
		new Game2Scores(this).submitScore(score);
	}

	public void saveSoundSetting() {
		getSharedPreferences(ScreenConfig.preferenceKey, 0).edit().putBoolean("SOUND", gameView.soundOn).commit();
	}

	public void saveVibrationSetting() {
		getSharedPreferences(ScreenConfig.preferenceKey, 0).edit().putBoolean("VIBRATION", gameView.vibrationOn).commit();
	}

	public void saveDifficulty() {
		// Stores speedLevel, which the medium toggle sets to 2.
		getSharedPreferences(ScreenConfig.preferenceKey, 0).edit().putInt("SPEED", gameView.speedLevel).commit();
	}

	/** The start button: asks whether to start a new game. */
	public void startGame() {
		new AlertDialog.Builder(this).setMessage("New game?")
				.setPositiveButton("OK", new DialogConfirmListener(this))
				.setNegativeButton("Cancel", new DialogCancelListener(this)).show();
	}

	public void startNewGame() {
		gameView.settingsPopup.dismiss();
		// A clear still playing would start the next level when it ends: it is cut short first.
		for (View image : new View[] {gameView.glowImage, gameView.frameAImage, gameView.frameBImage, gameView.frameCImage})
			image.clearAnimation();
		gameView.glowImage.setVisibility(View.INVISIBLE);
		// stopped is raised before restartGame; onResume starts the countdown only while stopped
		// and finished are both false.
		gameView.engine.stopped = true;
		gameView.engine.restartGame();
	}

	public void onAdDismissed() {
		gameView.dismissMenuPopup();
	}

	@Override
	public void onBackPressed() {
		if (gameView.settingsPopup.isShowing()) gameView.settingsPopup.dismiss();
		else finish();
	}

	@Override
	protected void onResume() {
		super.onResume();
		// A game that is stopped or finished stays still after resuming; onPause stops the
		// countdown in every case.
		if (!gameView.engine.stopped && !gameView.engine.finished) gameView.engine.countdownHandler.start();
	}

	@Override
	protected void onPause() {
		super.onPause();
		gameView.engine.stopCountdown();
		gameView.moveTracker.stop();
		// Uses the same value that game 1's onPause writes to pendingDirection.
		gameView.player.pendingDirection = 10;
		gameView.settingsPopup.dismiss();
		gameView.dismissMenuPopup();
	}
}
