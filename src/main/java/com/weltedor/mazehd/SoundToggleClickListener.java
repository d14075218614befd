/*
 * Flips soundEnabled, shows the new state on the toggle and tells the activity.
 */
package com.weltedor.mazehd;

import android.view.View;

final class SoundToggleClickListener implements View.OnClickListener {
	
	final GameControls owner;
	
	SoundToggleClickListener(GameControls controls) { owner = controls; }					
	
	@Override
	public final void onClick(View v) { 
		
		owner.soundEnabled = !owner.soundEnabled;
		owner.soundToggle.setChecked(owner.soundEnabled);
		
		// Because this plays after the flip, the click is heard only when sound is being turned
		// on.
		if (owner.soundEnabled) { MainMenuLayout2.sharedSoundPlayer.play(SoundPlayer.CLICK); }
		
		owner.activity.onSoundChanged();
		
	}

}
