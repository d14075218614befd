package com.weltedor.mazehd;

import android.view.View;

/**
 * Taps are ignored during a maze transition and after the first accepted tap. startEnabled stays
 * false until showButtons sets it again.
 */
final class StartClickListener implements View.OnClickListener {
	
	final GameControls owner;
	
	StartClickListener(GameControls controls) { owner = controls; }		
	
	@Override
	public final void onClick(View v) {
		
		if (owner.mazeView.transitioning == false) {
			
			if (owner.startEnabled) {
				
				if (owner.vibrationEnabled) {
					
					if (MainMenuLayout2.vibrator != null) { MainMenuLayout2.vibrator.vibrate(30); }					
					
				}
				
				if (owner.soundEnabled) { MainMenuLayout2.sharedSoundPlayer.play(SoundPlayer.START); }				
				
				// The flag is cleared before anything else is scheduled, so a second tap cannot
				// re-enter this block.
				owner.startEnabled = false;
				owner.hintTimer.scheduleInputEnable();
				owner.hideStartButton();
				
			}
			
		}
		
	}

}
