/*
 * Flips the sound setting on the options panel, updates its toggle and notifies the activity.
 */
package com.weltedor.mazewd;

import android.view.View;

final class SoundToggleListener2 implements View.OnClickListener {
    final OptionPanel owner;

	SoundToggleListener2(OptionPanel view) {
		this.owner = view;
	}
	
    @Override
    public final void onClick(View view) {
    	owner.soundOn = !owner.soundOn;
    	owner.soundButton.setChecked(owner.soundOn);
    	owner.activity.updateSound();
    	// Checked after the flip, so turning sound on plays a click and turning it off is silent.
    	if (owner.soundOn) MainView.soundPlayer.play(MainView.soundPlayer.click);
    }
}
