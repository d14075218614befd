/*
 * Opens the overlay's 800 by 480 menu popup, after an optional click sound.
 */
package com.weltedor.mazead;

import android.view.Gravity;
import android.view.View;

final class ShowMenuClickListener implements View.OnClickListener {

	ShowMenuClickListener(MazeOverlayView maze) {
		overlay = maze;
	}

	final MazeOverlayView overlay;
	public void onClick(View view)
	{
		if(overlay.soundOn) {
			MainMenuView.soundHelper.play(SoundEffects.CLICK);
		}
		// Offsets are recomputed before showing, so the popup lands centred on the current
		// display.
		overlay.updateScreenMetrics();
		overlay.popupShown = true;
    	overlay.menuPopup.showAtLocation(overlay, Gravity.NO_GRAVITY, overlay.offsetX, overlay.offsetY);
    	overlay.menuPopup.update();	
	}
}
