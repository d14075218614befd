/*
 * Flips vibrationEnabled, shows the new state on the toggle and tells the activity.
 */
package com.weltedor.mazehd;

import android.view.View;

final class VibrationToggleClickListener implements View.OnClickListener {
	
	final GameControls owner;
	
	VibrationToggleClickListener(GameControls controls) { owner = controls; }						
	
	@Override
	public final void onClick(View v) {
		
		owner.vibrationEnabled = !owner.vibrationEnabled;
		owner.vibrationToggle.setChecked(owner.vibrationEnabled);
		
		if (owner.vibrationEnabled) { 
			
			// Only turning vibration on buzzes, for 200 ms, which is longer than the 30 ms buzz
			// the buttons use.
			if (MainMenuLayout2.vibrator != null) { MainMenuLayout2.vibrator.vibrate(200); }
			
		}
		
		owner.activity.onVibrationChanged();
		
	}

}
