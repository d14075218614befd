/*
 * Applies the slowest speed (speed 1, player.stepFrames 9) from a popup. The target is either a
 * GameBoardLayout or a MazeOverlayView, depending on which constructor built this listener. It
 * plays a click and a 30 ms vibration when those options are on, turns on only the first of three
 * toggles, saves the speed through the activity and closes the popup.
 */
package com.weltedor.mazead;

import android.view.View;

final class ModeOneClickListener implements View.OnClickListener {
	final MazeOverlayView game;
	GameBoardLayout board = null;

	ModeOneClickListener(MazeOverlayView game) {
		this.game = game;
	}

	ModeOneClickListener(GameBoardLayout board) {
		this.game = null;
		this.board = board;
	}

	@Override
	public final void onClick(View v) {
		// board is non-null only when this listener came from the GameBoardLayout constructor;
		// otherwise game is used and must be non-null.
		if (this.board != null) {
			if (this.board.soundOn) {
				SoundEffects.play(SoundEffects.clickSound);
			}
			// The shared vibrator is static and can be null, so it is checked before use.
			if (this.board.vibrationOn && MainMenuView.vibrator != null) {
				MainMenuView.vibrator.vibrate(30L);
			}
			this.board.speedLevel = 1;
			this.board.player.stepFrames = 9;
			this.board.speedEasyToggle.setOn(true);
			this.board.speedMediumToggle.setOn(false);
			this.board.speedHardToggle.setOn(false);
			this.board.activity.saveSpeedSetting();
			this.board.panelWindow.dismiss();
			return;
		}
		if (this.game.soundOn) {
			SoundEffects.play(SoundEffects.clickSound);
		}

		if (this.game.vibrationOn && MainMenuView.vibrator != null) {
			MainMenuView.vibrator.vibrate(30L);
		}

		this.game.speed = 1;
		this.game.player.stepFrames = 9;
		this.game.easyButton.setOn(true);
		this.game.mediumButton.setOn(false);
		this.game.hardButton.setOn(false);
		this.game.activity.saveSpeedSetting();
		this.game.menuPopup.dismiss();
	}
}
