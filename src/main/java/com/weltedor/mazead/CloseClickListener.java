/*
 * Click handler that plays the click sound when sound is enabled and then dismisses the overlay's
 * menu popup.
 */
package com.weltedor.mazead;

import android.view.View;

final class CloseClickListener implements View.OnClickListener {

	CloseClickListener(MazeOverlayView maze) {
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
