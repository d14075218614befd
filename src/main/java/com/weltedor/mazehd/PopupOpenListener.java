/*
 * Opens the speed popup on click: gives sound and a 30 ms vibration when each is enabled, marks
 * the game paused, then shows the popup.
 */
package com.weltedor.mazehd;

import android.view.View;

final class PopupOpenListener implements View.OnClickListener {
    final GameControls screen;

    PopupOpenListener(GameControls screen) {
        this.screen = screen;
    }

	@Override
	public final void onClick(View v) {
		if (screen.soundEnabled) {
			MainMenuLayout2.sharedSoundPlayer.play(SoundPlayer.click);
		}

		if (screen.vibrationEnabled && MainMenuLayout2.vibrator != null) {
			MainMenuLayout2.vibrator.vibrate(30);
		}

		screen.updateScreenMetrics();
		screen.paused = true;
		// Gravity 0 applies no gravity, so popupX and popupY are offsets from the window's
		// top-left.
		screen.speedPopup.showAtLocation(screen, 0, screen.popupX, screen.popupY);
		screen.speedPopup.update();
	}
}
