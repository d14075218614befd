package com.weltedor.mazebd;

import android.view.View;

final class SpeedLowListener implements View.OnClickListener
{
	final OptionPanel owner;

	SpeedLowListener(OptionPanel owner)
	{
	this.owner = owner;
	}

	public final void onClick(View v)
	{
	if(this.owner.soundOn)
		MainMenuView2.soundPlayer.play(SoundEffects.clickSound);

	// Set the speed value
	this.owner.speed = 1;

	// Get the speed button to draw in a different state
	this.owner.lowSpeedButton.setSwitchedOn(true);
	// The other two are cleared explicitly so only the chosen speed button shows on.
	this.owner.midSpeedButton.setSwitchedOn(false);
	this.owner.highSpeedButton.setSwitchedOn(false);

	// This is saved only after speed is 1 and the buttons are redrawn.
	this.owner.activity.saveSpeedSetting();
	}
}
