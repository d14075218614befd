/*
 * Handles the speed popup's restart button, with a click sound when sound is enabled, delegating
 * the restart itself to the screen's restartLevel.
 */
package com.weltedor.mazehd;

import android.view.View;

/**
 * Closes the speed popup, then restarts the level.
 */
final class PopupRestartListener implements View.OnClickListener {
    final GameControls screen;

    PopupRestartListener(GameControls screen) {
        this.screen = screen;
    }

	@Override
	public final void onClick(View v) {
		if (screen.soundEnabled) {
			MainMenuLayout2.sharedSoundPlayer.play(SoundPlayer.click);
		}

		screen.speedPopup.dismiss();
		screen.restartLevel();
	}
}
