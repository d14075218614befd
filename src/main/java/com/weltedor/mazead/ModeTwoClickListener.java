/*
 * Applies the medium speed (speed 2, player.stepFrames 7) from a popup. The target is either a
 * GameBoardLayout or a MazeOverlayView, depending on which constructor built this listener. It
 * plays a click and a 30 ms vibration when those options are on, turns on only the middle toggle,
 * saves the speed through the activity and closes the popup.
 */
package com.weltedor.mazead;

import android.view.View;

final class ModeTwoClickListener implements View.OnClickListener {
	final MazeOverlayView game;
	GameBoardLayout board = null;

	ModeTwoClickListener(MazeOverlayView game) {
		this.game = game;
	}

	ModeTwoClickListener(GameBoardLayout board) {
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
			if (this.board.vibrationOn && MainMenuView.vibrator != null) {
				MainMenuView.vibrator.vibrate(30L);
			}
			this.board.speedLevel = 2;
			this.board.player.stepFrames = 7;
			this.board.speedEasyToggle.setOn(false);
			this.board.speedMediumToggle.setOn(true);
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

		this.game.speed = 2;
		this.game.player.stepFrames = 7;
		this.game.easyButton.setOn(false);
		this.game.mediumButton.setOn(true);
		this.game.hardButton.setOn(false);
		this.game.activity.saveSpeedSetting();
		this.game.menuPopup.dismiss();
	}
}
