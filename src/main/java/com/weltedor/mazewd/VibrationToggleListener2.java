/*
 * Flips the vibration setting on the options panel, updates its toggle and notifies the activity.
 */
package com.weltedor.mazewd;

import android.view.View;

final class VibrationToggleListener2 implements View.OnClickListener {
    final OptionPanel owner;

	VibrationToggleListener2(OptionPanel view) {
		this.owner = view;
	}
	
    @Override
    public final void onClick(View view) {
    	if (owner.soundOn) MainView.soundPlayer.play(MainView.soundPlayer.click);
    	owner.vibrationOn = !owner.vibrationOn;
    	owner.vibrationButton.setChecked(owner.vibrationOn);
    	owner.activity.updateVibration();
    	// A 200 ms buzz confirms that vibration was switched on; it needs MainView's static
    	// vibrator to be set already.
    	if (owner.vibrationOn) MainView.vibrator.vibrate(200);
    }
}
