/*
 * Flips the vibration setting on a GameBoardLayout or the maze overlay and updates its switch.
 * When vibration has just been turned on and a vibrator exists, it gives a 200 ms vibration as
 * confirmation, then has the activity save the new value.
 */
package com.weltedor.mazead;

import android.view.View;

final class VibrationToggleClickListener implements View.OnClickListener {

	VibrationToggleClickListener(MazeOverlayView maze) {
		overlay = maze;
	}

	VibrationToggleClickListener(GameBoardLayout board) {
		overlay = null;
		this.board = board;
	}

	final MazeOverlayView overlay;
	GameBoardLayout board = null;
	public void onClick(View view)
	{
		if (board != null) {
			board.vibrationOn = !board.vibrationOn;
			board.vibrationToggle.setOn(board.vibrationOn);
			if (board.vibrationOn && MainMenuView.vibrator != null) {
				MainMenuView.vibrator.vibrate(200);
			}
			board.activity.saveVibrationSetting();
			return;
		}
		overlay.vibrationOn = !overlay.vibrationOn;
		overlay.vibrationToggle.setOn(overlay.vibrationOn);
		if(overlay.vibrationOn) {
			if(MainMenuView.vibrator!=null) {
				MainMenuView.vibrator.vibrate(200);
			}
		}		
        overlay.activity.saveVibrationSetting();
	}
}
