package com.weltedor.mazehd;

import android.view.View;

/**
 * Plays the panel sound, then runs openPanel, which ends in nextLevel.
 */
final class PanelOpenClickListener implements View.OnClickListener {
	
	final GameControls owner;
	
	PanelOpenClickListener(GameControls controls) { owner = controls; }					
	
	@Override
	public final void onClick(View v) {
		
		if (owner.soundEnabled) { MainMenuLayout2.sharedSoundPlayer.play(SoundPlayer.PANEL); }
		owner.openPanel();
		
	}

}
