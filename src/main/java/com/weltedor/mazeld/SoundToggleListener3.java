/*
 * Flips the sound setting on the option screen, updates its toggle and notifies the activity.
 */
package com.weltedor.mazeld;

import android.view.View;

final class SoundToggleListener3
	implements View.OnClickListener
{
	final OptionView owner;

	SoundToggleListener3(OptionView view) {
		super();
		owner = view;
	}

	public final void onClick(View view)
	{
    	owner.soundEnabled = !owner.soundEnabled;
    	owner.soundButton.setChecked(owner.soundEnabled);
    	owner.activity.onSoundChanged();
    	// Checked after the flip, so the click plays only when sound has just been turned on.
    	if(owner.soundEnabled)
    		MenuView.soundPlayer.play(MenuView.soundPlayer.clickSound);
	}
}
