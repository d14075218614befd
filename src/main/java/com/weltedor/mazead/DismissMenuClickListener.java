/*
 * Cancel-button handler for the overlay menu: it plays the click sound if sound is enabled, then
 * dismisses the menu popup.
 */
package com.weltedor.mazead;

import android.view.View;

final class DismissMenuClickListener implements View.OnClickListener {

	DismissMenuClickListener(MazeOverlayView maze) {
		overlay = maze;
	}

	final MazeOverlayView overlay;
	public void onClick(View view)
	{
		if(overlay.soundOn) {
			MainMenuView.soundHelper.play(SoundEffects.CLICK);
		}
		overlay.menuPopup.dismiss();
	}
}
