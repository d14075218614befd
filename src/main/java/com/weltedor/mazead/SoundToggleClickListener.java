/*
 * Flips the sound setting on a GameBoardLayout or the maze overlay and updates its switch. It
 * plays a click only when sound has just been turned on, so turning sound off is silent, then has
 * the activity save the new value.
 */
package com.weltedor.mazead;

import android.view.View;

final class SoundToggleClickListener implements View.OnClickListener {

	SoundToggleClickListener(MazeOverlayView maze) {
		overlay = maze;
	}

	SoundToggleClickListener(GameBoardLayout board) {
		overlay = null;
		this.board = board;
	}

	final MazeOverlayView overlay;
	GameBoardLayout board = null;
	public void onClick(View view)
	{
		if (board != null) {
			board.soundOn = !board.soundOn;
			board.soundToggle.setOn(board.soundOn);
			if (board.soundOn) {
				MainMenuView.soundHelper.play(SoundEffects.CLICK);
			}
			board.activity.saveSoundSetting();
			return;
		}
		overlay.soundOn = !overlay.soundOn;
		overlay.soundToggle.setOn(overlay.soundOn);
		if(overlay.soundOn) {
			MainMenuView.soundHelper.play(SoundEffects.CLICK);
		}		
        overlay.activity.saveSoundSetting();
	}

}
