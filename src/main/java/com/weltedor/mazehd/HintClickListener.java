package com.weltedor.mazehd;

import android.view.View;

/**
 * Plays the panel sound, then runs dismissHint, which ends in previousLevel.
 */
final class HintClickListener implements View.OnClickListener {
	
	final GameControls owner;
	
	HintClickListener(GameControls controls) { owner = controls; }					
	
	@Override
	public final void onClick(View v) {
		
		if (owner.soundEnabled) { MainMenuLayout2.sharedSoundPlayer.play(SoundPlayer.PANEL); }
		owner.dismissHint();
		
	}

}
