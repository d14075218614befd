/*
 * Flips the option screen's sound flag, updates its button and saves through the activity. The
 * click plays after the flip, so switching sound on is heard and switching it off is silent.
 */
package com.weltedor.mazehd;

import android.view.View;

final class SoundToggleListener2 implements View.OnClickListener {
	final OptionLayout owner;
	
	SoundToggleListener2(OptionLayout owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View v) {
		owner.soundOn = owner.soundOn == true ? false : true;
		owner.soundButton.setChecked(owner.soundOn);
		owner.activity.saveSoundSetting();
		
		if (owner.soundOn == true) {
			MainMenuLayout2.sharedSoundPlayer.play(
					MainMenuLayout2.sharedSoundPlayer.click
					);
		}
	}
}
