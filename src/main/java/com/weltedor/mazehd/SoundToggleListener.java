/*
 * Flips the owner's sound setting and mirrors it on the sound toggle. The click plays only when
 * sound is now on, so turning it off is silent. The activity then saves the setting.
 */
package com.weltedor.mazehd;

import android.view.View;

final class SoundToggleListener implements View.OnClickListener {
	
	final GameLayout owner;
	
	SoundToggleListener(GameLayout owner) {
		super();
		this.owner = owner;
	}

	public final void onClick(View view) {
		owner.soundEnabled = !owner.soundEnabled;
		owner.soundToggle.setChecked(owner.soundEnabled);
		if(owner.soundEnabled) {
			SoundPlayer.play(SoundPlayer.CLICK);
		}
		owner.activity.saveSoundSetting();
	}

}
