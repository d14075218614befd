/*
 * Flips the sound option, updates its switch and saves it through the activity. The click is
 * checked after the flip, so it plays only when sound is being turned on.
 */
package com.weltedor.mazead;

import android.view.View;

final class SoundToggleListener implements View.OnClickListener {
	final OptionsView view;

	SoundToggleListener(OptionsView view) {
		this.view = view;
	}

	@Override
	public final void onClick(View v) {
		this.view.soundOn = !this.view.soundOn;
		this.view.soundButton.setOn(this.view.soundOn);
		this.view.activity.saveSoundSetting();
		if (this.view.soundOn) {
			SoundEffects.play(SoundEffects.clickSound);
		}
	}
}
