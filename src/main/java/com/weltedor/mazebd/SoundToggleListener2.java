package com.weltedor.mazebd;

import android.view.View;

final class SoundToggleListener2 implements View.OnClickListener
{
	final OptionPanel owner;

	SoundToggleListener2(OptionPanel owner)
	{
	this.owner = owner;
	}

	public final void onClick(View v)
	{
	// Toggle the existing sound value
	this.owner.soundOn = !this.owner.soundOn;

	// Get the sound button to draw in a different state 
	this.owner.soundButton.setSwitchedOn(this.owner.soundOn);

	// The state is toggled and drawn before it is saved.
	this.owner.activity.saveSoundSetting();
	// This checks the new state, so turning sound on plays a click and turning it off stays
	// silent.
	if(this.owner.soundOn)
		MainMenuView2.soundPlayer.play(SoundEffects.clickSound);
	}
}
