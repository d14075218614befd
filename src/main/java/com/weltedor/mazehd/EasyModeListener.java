/*
 * Selects easy difficulty. After the optional click sound and 30 ms vibration, it sets the owner's
 * difficulty to 1 and the player's stepsPerMove to 9. It checks only the easy toggle, has the
 * activity apply the difficulty and closes the menu popup.
 */
package com.weltedor.mazehd;

import android.view.View;

final class EasyModeListener implements View.OnClickListener {
	
	final GameLayout owner;
	
	EasyModeListener(GameLayout owner) {
		super();
		this.owner = owner;
	}

	public final void onClick(View view) {
		if(owner.soundEnabled) {
			SoundPlayer.play(SoundPlayer.CLICK);
		}
		if(owner.vibrationEnabled) {
			if(MainMenuLayout2.vibrator != null) {
				MainMenuLayout2.vibrator.vibrate(30L);
			}
		}
		owner.difficulty = 1;
		owner.player.stepsPerMove = 9;
		owner.easyToggle.setChecked(true);
		owner.normalToggle.setChecked(false);
		owner.hardToggle.setChecked(false);
		owner.activity.applyDifficulty();
		owner.menuPopup.dismiss();
	}

}
