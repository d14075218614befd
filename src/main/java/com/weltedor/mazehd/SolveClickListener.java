package com.weltedor.mazehd;

import android.view.View;

/**
 * Handles the solve button. It does nothing during a level transition or while the level buttons
 * are locked, and otherwise locks them for about five seconds.
 */
final class SolveClickListener implements View.OnClickListener {
    final GameControls screen;

    SolveClickListener(GameControls screen) {
        this.screen = screen;
    }

	@Override
	public final void onClick(View arg0) {
		if (screen.mazeView.transitioning || !screen.startEnabled) {
			return;
		}

		if (screen.vibrationEnabled && MainMenuLayout2.vibrator != null) {
			MainMenuLayout2.vibrator.vibrate(30);
		}

		if (screen.soundEnabled) {
			MainMenuLayout2.sharedSoundPlayer.play(SoundPlayer.levelChange);
		}

		// Clearing startEnabled here makes further taps return early until InputEnableHandler sets
		// it back.
		screen.startEnabled = false;
		screen.hintTimer.scheduleInputEnable();
		
		screen.hideCancelButton();
	}
}
