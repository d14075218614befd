package com.weltedor.mazebd;

import android.view.View;

final class VibrationToggleListener implements View.OnClickListener
{
	final OptionPanel owner;

	    VibrationToggleListener(OptionPanel owner)
	    {
	       this.owner = owner;
	    }

	    public final void onClick(View v)
	    {
	       // The click follows the sound setting and plays before the toggle, whichever way it
	       // goes.
	       if(this.owner.soundOn) {
	          MainMenuView2.soundPlayer.play(SoundEffects.clickSound);
	       }

	       // Toggle the existing vibration value
	       this.owner.vibrationOn = !this.owner.vibrationOn;
	       // Get the vibration button to draw in a different state 
	       this.owner.vibrationButton.setSwitchedOn(this.owner.vibrationOn);

	       this.owner.activity.saveVibrationSetting();
	       // A 200 ms buzz plays only when vibration has just been turned on, as feedback.
	       if(this.owner.vibrationOn)
	    	   MainMenuView2.vibrator.vibrate(200L);
	    }
}
