package com.weltedor.mazehd;

import android.view.View;

/**
 * Plays the panel sound, then runs showNextLevel, which ends in nextLevel.
 */
final class NextLevelClickListener implements View.OnClickListener {
	
	final GameControls owner;
	
	NextLevelClickListener(GameControls controls) { owner = controls; }					
	
	@Override
	public final void onClick(View v) {
		
		if (owner.soundEnabled) { MainMenuLayout2.sharedSoundPlayer.play(SoundPlayer.PANEL); }
		owner.showNextLevel();
		
	}

}
