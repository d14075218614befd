package com.weltedor.mazebd;

import android.view.View;

final class SpeedHighListener implements View.OnClickListener
{
	final OptionPanel owner;

	    SpeedHighListener(OptionPanel owner)
	    {
	       this.owner = owner;
	    }

	    public final void onClick(View v)
	    {
	       if(this.owner.soundOn) {
	          MainMenuView2.soundPlayer.play(SoundEffects.clickSound);
	       }

	       // Set the speed value
	       this.owner.speed = 3;

	       // Get the speed button to draw in a different state
	       this.owner.lowSpeedButton.setSwitchedOn(false);
	       this.owner.midSpeedButton.setSwitchedOn(false);
	       // Low and mid are cleared so only the high button shows on.
	       this.owner.highSpeedButton.setSwitchedOn(true);

	       // This is saved after speed becomes 3 and the buttons are redrawn.
	       this.owner.activity.saveSpeedSetting();
	    }
}
