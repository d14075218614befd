package com.weltedor.mazead;

import android.view.View;

final class SoundToggleClickListener implements View.OnClickListener {

	SoundToggleClickListener(MazeOverlayView maze) {
		overlay = maze;
	}

	final MazeOverlayView overlay;
	/**
	 * Flip the setting first so the click plays only when sound has just been turned on.
	 */
	public void onClick(View view)
	{
		overlay.soundOn = !overlay.soundOn;
		overlay.soundToggle.setOn(overlay.soundOn);
		if(overlay.soundOn) {
			MainMenuView.soundHelper.play(SoundPlayer.CLICK);
		}		
        overlay.activity.saveSoundSetting();
	}

}
