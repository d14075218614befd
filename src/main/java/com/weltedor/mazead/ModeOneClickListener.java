package com.weltedor.mazead;

import android.view.View;

final class ModeOneClickListener implements View.OnClickListener {
	final MazeOverlayView game;

	ModeOneClickListener(MazeOverlayView game) {
		this.game = game;
	}

	@Override
	public final void onClick(View v) {
		if (this.game.soundOn) {
			SoundPlayer soundPlayer = MainMenuView.soundHelper;
			SoundPlayer.play(SoundPlayer.clickSound);
		}

		if (this.game.vibrationOn && MainMenuView.vibrator != null) {
			MainMenuView.vibrator.vibrate(30L);
		}

		// Easy: speed 1 goes with a move delay of 9. The three mode buttons act as one group, so
		// only easy stays lit.
		this.game.speed = 1;
		this.game.player.moveDelay = 9;
		this.game.easyButton.setOn(true);
		this.game.mediumButton.setOn(false);
		this.game.hardButton.setOn(false);
		this.game.activity.applySpeed();
		this.game.menuPopup.dismiss();
	}
}
