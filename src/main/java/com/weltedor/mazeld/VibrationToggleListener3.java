/*
 * Flips the vibration setting on the option screen and notifies the activity, giving a 200 ms
 * vibration when it has just been turned on.
 */
package com.weltedor.mazeld;

import android.view.View;

final class VibrationToggleListener3
	implements View.OnClickListener
{
	final OptionView owner;

	VibrationToggleListener3(OptionView view) {
		super();
		owner = view;
	}

	public final void onClick(View view)
	{
    	if(owner.soundEnabled)
    		MenuView.soundPlayer.play(MenuView.soundPlayer.clickSound);
    	owner.vibrationEnabled = !owner.vibrationEnabled;
    	owner.vibrationButton.setChecked(owner.vibrationEnabled);
    	owner.activity.onVibrationChanged();
    	if(owner.vibrationEnabled)
    		MenuView.vibrator.vibrate(200L);
	}
}
