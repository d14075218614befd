/*
 * Shares the hintAvailable lock and hintTimer with the other two hint listeners, so a tap on any
 * hint button blocks all three. This one plays the level-change sound and hides the third button.
 */
package com.weltedor.mazehd;

import android.view.View;

/**
 * Handles the third hint button. It is ignored during a level transition or while the buttons are
 * locked, and otherwise locks them for about five seconds.
 */
final class HintThreeClickListener implements View.OnClickListener {
    final GameControls screen;

    HintThreeClickListener(GameControls screen) {
        this.screen = screen;
    }

	@Override
	public final void onClick(View arg0) {
		if (screen.mazeView.transitioning || !screen.hintAvailable) {
			return;
		}

		if (screen.vibrationEnabled && MainMenuLayout2.vibrator != null) {
			MainMenuLayout2.vibrator.vibrate(30);
		}

		if (screen.soundEnabled) {
			MainMenuLayout2.sharedSoundPlayer.play(SoundPlayer.levelChange);
		}

		// Repeated taps return early until InputEnableHandler restores hintAvailable after its
		// delay.
		screen.hintAvailable = false;
		screen.hintTimer.scheduleInputEnable();

		// The button is hidden after the lock is set, so it stays gone even once the timer
		// restores input.
		screen.hideHintThreeButton();
	}
}
