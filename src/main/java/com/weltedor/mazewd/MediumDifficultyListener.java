/*
 * Handles the medium toggle in MazeGameView's settings popup: sound and vibration, speed level 2,
 * the toggles and the save, then the popup closes.
 */
package com.weltedor.mazewd;

import android.view.View;

final class MediumDifficultyListener implements View.OnClickListener {

	final MazeGameView host;

	MediumDifficultyListener(final MazeGameView host) {
		this.host = host;		
	}
	public final void onClick(View v) {
		if (host.soundOn) {
			// SOUND_TAP is the same pool id as CLICK.
			SoundEffects.play(SoundEffects.SOUND_TAP);						
		}


		if (host.vibrationOn){
			if (MainView.vibrator != null) {
				MainView.vibrator.vibrate(30);
			}				
		}

		// This listener sets speedLevel 2 and player stepsPerCell 7.
		host.speedLevel = 2;
		host.player.stepsPerCell = 7;
		// Exactly one toggle is left on before the choice is saved.
		host.easyToggle.setChecked(false);
		host.mediumToggle.setChecked(true);
		host.hardToggle.setChecked(false);
		// saveDifficulty stores speedLevel, so it must follow the assignment above; with this
		// button it stores 2.
		host.activity.saveDifficulty();
		host.settingsPopup.dismiss();
	}

}
