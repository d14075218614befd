/*
 * Handles taps on the game-over control. It replays the pulse animation if the image is visible
 * and closes the settings popup, then restarts only when the engine is stopped.
 */
package com.weltedor.mazewd;

import android.view.View;

final class GameOverClickListener implements View.OnClickListener {

	final MazeGameView host;

	GameOverClickListener(final MazeGameView host) {
		this.host = host;		
	}
	public final void onClick(View v) {
		if (host.pulseImage.isShown()) {
			host.pulseImage.startAnimation(host.pulseAnimation);
		}						

		host.settingsPopup.dismiss();

		// Feedback and restart happen only when the engine is stopped. During play, only the fail
		// sound plays.
		if (host.engine.stopped) {
			if (host.soundOn) {
				SoundEffects.play(SoundEffects.SOUND_TAP);						
			}
			if (host.vibrationOn){
				if (MainView.vibrator != null) {
					MainView.vibrator.vibrate(30);
				}				
			}

			host.engine.restartGame();						
		} else {
			// game was running
			if (host.soundOn) {
				SoundEffects.play(SoundEffects.SOUND_FAIL);						
			}
		}
	}
}
