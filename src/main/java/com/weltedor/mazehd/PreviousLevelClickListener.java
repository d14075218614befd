/*
 * Forwards a previous-level tap to GameControls. Unlike the hint buttons, it checks no transition
 * or lock flag itself.
 */
package com.weltedor.mazehd;

import android.view.View;

/**
 * Plays the panel sound, then runs showPreviousLevel, which ends in previousLevel.
 */
final class PreviousLevelClickListener implements View.OnClickListener {
	
	final GameControls owner;
	
	PreviousLevelClickListener(GameControls controls) { owner = controls; }					
	
	@Override
	public final void onClick(View v) {
		
		if (owner.soundEnabled) { MainMenuLayout2.sharedSoundPlayer.play(SoundPlayer.PANEL); }
		owner.showPreviousLevel();
		
	}

}
