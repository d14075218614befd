/*
 * Closes the speed popup when its button is clicked, playing the click sound first only if sound
 * is enabled.
 */
package com.weltedor.mazehd;

import android.view.View;

final class PopupDismissListener implements View.OnClickListener {
    final GameControls screen;

    PopupDismissListener(GameControls screen) {
        this.screen = screen;
    }

	@Override
	public final void onClick(View v) {
		if (screen.soundEnabled) {
			MainMenuLayout2.sharedSoundPlayer.play(SoundPlayer.click);
		}

		screen.speedPopup.dismiss();
	}
}
