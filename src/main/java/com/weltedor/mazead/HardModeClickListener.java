/*
 * Selects the hard speed on either a GameBoardLayout or the maze overlay. It gives click and 30 ms
 * vibration feedback, sets speed level 3 with 5 frames per player step and lights only the hard
 * switch. It then saves the setting and dismisses the menu.
 */
package com.weltedor.mazead;

import android.view.View;

final class HardModeClickListener implements View.OnClickListener {

	HardModeClickListener(MazeOverlayView maze) {
		overlay = maze;
	}

	HardModeClickListener(GameBoardLayout board) {
		overlay = null;
		this.board = board;
	}

	final MazeOverlayView overlay;
	GameBoardLayout board = null;
	public void onClick(View view)
	{
		if (board != null) {
			if (board.soundOn) {
				SoundEffects.play(SoundEffects.clickSound);
			}
			if (board.vibrationOn && MainMenuView.vibrator != null) {
				MainMenuView.vibrator.vibrate(30L);
			}
			// Speed level 3 goes with 5 step frames, the same pairing the overlay constructor
			// applies when it loads the saved speed.
			board.speedLevel = 3;
			board.player.stepFrames = 5;
			board.speedEasyToggle.setOn(false);
			board.speedMediumToggle.setOn(false);
			board.speedHardToggle.setOn(true);
			board.activity.saveSpeedSetting();
			board.panelWindow.dismiss();
			return;
		}
		if(overlay.soundOn) {
			MainMenuView.soundHelper.play(SoundEffects.CLICK);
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
