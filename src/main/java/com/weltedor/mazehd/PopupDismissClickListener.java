/*
 * Click listener that plays the click sound when sound is on, then dismisses the owner's speed
 * popup.
 */
package com.weltedor.mazehd;

import android.view.View;

final class PopupDismissClickListener implements View.OnClickListener {
	
	final GameControls owner;
	
	PopupDismissClickListener(GameControls controls) { owner = controls; }				
	
	@Override
	public final void onClick(View v) {
		
		if (owner.soundEnabled) { MainMenuLayout2.sharedSoundPlayer.play(SoundPlayer.CLICK); }
		
		owner.speedPopup.dismiss();
		
	}

}
