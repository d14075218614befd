package com.weltedor.mazead;

import android.view.View;

/**
 * Selects speed 3, matching the constructor's branch: five frames per step and only the hard
 * button lit. The setting is saved, then the menu closes.
 */
final class HardModeClickListener implements View.OnClickListener {

	HardModeClickListener(MazeOverlayView maze) {
		overlay = maze;
	}

	final MazeOverlayView overlay;
	public void onClick(View view)
	{
		if(overlay.soundOn) {
			MainMenuView.soundHelper.play(SoundPlayer.CLICK);
		}
		if(overlay.vibrationOn) {
			if(MainMenuView.vibrator!=null) {
				MainMenuView.vibrator.vibrate(30);
			}
		}
		overlay.speed = 3;
		overlay.player.stepFrames = 5;
        overlay.easyButton.setOn(false);
        overlay.mediumButton.setOn(false);
        overlay.hardButton.setOn(true);
        overlay.activity.saveSpeedSetting();
        overlay.menuPopup.dismiss();
	}
}
