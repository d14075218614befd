/*
 * Second of the three hint listeners on GameControls. They all read and clear the same
 * hintAvailable flag and use the same hintTimer; this one plays the level-change sound and hides
 * the second button.
 */
package com.weltedor.mazehd;

import android.view.View;

/**
 * Handles the second hint button. It does nothing during a level transition or while the hint
 * buttons are locked, and otherwise locks them for about five seconds.
 */
final class HintTwoClickListener implements View.OnClickListener {
    final GameControls screen;

    HintTwoClickListener(GameControls screen) {
        this.screen = screen;
    }

	@Override
	public final void onClick(View arg0) {
		if (screen.mazeView.transitioning || !screen.hintAvailable) {
			return;
		}

		// Vibrates for 30 ms, and only when the setting is on and the shared vibrator exists.
		if (screen.vibrationEnabled && MainMenuLayout2.vibrator != null) {
			MainMenuLayout2.vibrator.vibrate(30);
		}

		if (screen.soundEnabled) {
			MainMenuLayout2.sharedSoundPlayer.play(SoundPlayer.levelChange);
		}

		// Clearing hintAvailable here makes further taps return early until InputEnableHandler sets
		// it back.
		screen.hintAvailable = false;
		screen.hintTimer.scheduleInputEnable();
		
		screen.hideHintTwoButton();
	}
}
