package com.weltedor.mazead;

import android.view.View;

final class ModeTwoClickListener implements View.OnClickListener {
	final MazeOverlayView game;

	ModeTwoClickListener(MazeOverlayView game) {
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

		// Medium: speed 2 goes with a move delay of 7. The other two mode buttons are cleared so
		// only medium stays lit.
		this.game.speed = 2;
		this.game.player.moveDelay = 7;
		this.game.easyButton.setOn(false);
		this.game.mediumButton.setOn(true);
		this.game.hardButton.setOn(false);
		this.game.activity.applySpeed();
		this.game.menuPopup.dismiss();
	}
}
