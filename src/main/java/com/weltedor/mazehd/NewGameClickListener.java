/*
 * New-game button of GameLayout's menu. ZGame2Activity also calls it for the result dialog's retry
 * and passes the layout as the view.
 */
package com.weltedor.mazehd;

import android.view.View;

final class NewGameClickListener implements View.OnClickListener {
	
	final GameLayout owner;
	
	NewGameClickListener(GameLayout owner) {
		super();
		this.owner = owner;
	}

	/**
	 * Closes the popup. A new game starts only when the view is idle; otherwise the fail sound
	 * plays.
	 */
	public final void onClick(View view) {
		// The intro animation runs on fadeImage only while that image is shown.
		if(owner.fadeImage.isShown()) {
			owner.fadeImage.startAnimation(owner.introAnimation);
		}
		owner.menuPopup.dismiss();
		if(owner.gameView.idle) {
			if(owner.soundEnabled) {
				SoundPlayer.play(SoundPlayer.CLICK);
			}
			if(owner.vibrationEnabled) {
				if(MainMenuLayout2.vibrator != null) {
					MainMenuLayout2.vibrator.vibrate(30L);
				}
			}
			owner.gameView.restart();
		}
		else {
			if(owner.soundEnabled) {
				SoundPlayer.play(SoundPlayer.FAIL);
			}
		}
	}

}
