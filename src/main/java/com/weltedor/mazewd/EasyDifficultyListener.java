/*
 * Applies the easy difficulty when tapped. If enabled, it first gives a tap sound and a 30 ms
 * vibration as feedback, then updates the host's speed and toggles.
 */
package com.weltedor.mazewd;

import android.view.View;

final class EasyDifficultyListener implements View.OnClickListener {

	final MazeGameView host;

	EasyDifficultyListener(final MazeGameView host) {
		this.host = host;		
	}
	public final void onClick(View v) {
		if (host.soundOn) {
			SoundEffects.play(SoundEffects.SOUND_TAP);						
		}

		if (host.vibrationOn){
			if (MainView.vibrator != null) {
				MainView.vibrator.vibrate(30);
			}				
		}

		// Easy sets speedLevel 1 and player stepsPerCell 9.
		host.speedLevel = 1;
		host.player.stepsPerCell = 9;
		// Only the easy toggle is left checked, and the choice is saved before the popup closes.
		host.easyToggle.setChecked(true);
		host.mediumToggle.setChecked(false);
		host.hardToggle.setChecked(false);
		host.activity.saveDifficulty();
		host.settingsPopup.dismiss();
	}

}
