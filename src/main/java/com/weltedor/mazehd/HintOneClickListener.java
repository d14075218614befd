/*
 * Handles the first hint button. An accepted tap vibrates and plays the start sound when those
 * settings are on, locks every hint through hintAvailable, asks hintTimer to re-enable input
 * later, and hides the first hint button.
 */
package com.weltedor.mazehd;

import android.view.View;

/**
 * Taps are ignored during a maze transition and after the first accepted tap. hintAvailable stays
 * false until showButtons sets it again.
 */
final class HintOneClickListener implements View.OnClickListener {
	
	final GameControls owner;
	
	HintOneClickListener(GameControls controls) { owner = controls; }		
	
	@Override
	public final void onClick(View v) {
		
		if (owner.mazeView.transitioning == false) {
			
			if (owner.hintAvailable) {
				
				if (owner.vibrationEnabled) {
					
					// vibrator is a static field on MainMenuLayout2 that can be null, so each use
					// checks it first.
					if (MainMenuLayout2.vibrator != null) { MainMenuLayout2.vibrator.vibrate(30); }					
					
				}
				
				if (owner.soundEnabled) { MainMenuLayout2.sharedSoundPlayer.play(SoundPlayer.START); }				
				
				// The flag is cleared before anything else is scheduled, so a second tap cannot
				// re-enter this block.
				owner.hintAvailable = false;
				owner.hintTimer.scheduleInputEnable();
				owner.hideHintOneButton();
				
			}
			
		}
		
	}

}
