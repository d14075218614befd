/*
 * Selects medium difficulty. After the optional click sound and 30 ms vibration, it sets the
 * owner's difficulty to 2 and the player's stepsPerMove to 7. It checks only the normal toggle,
 * has the activity apply the difficulty and closes the menu popup.
 */
package com.weltedor.mazehd;

import android.view.View;

final class MediumModeListener implements View.OnClickListener {
	
	final GameLayout owner;
	
	MediumModeListener(GameLayout owner) {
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
		owner.difficulty = 2;
		owner.player.stepsPerMove = 7;
		owner.easyToggle.setChecked(false);
		owner.normalToggle.setChecked(true);
		owner.hardToggle.setChecked(false);
		owner.activity.applyDifficulty();
		owner.menuPopup.dismiss();
	}
}
