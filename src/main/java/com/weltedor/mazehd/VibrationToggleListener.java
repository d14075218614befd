/*
 * Flips the owner's vibration setting and mirrors it on the vibration toggle. It gives a 200 ms
 * vibration as feedback when vibration is now on and a vibrator exists. The activity then saves
 * the setting.
 */
package com.weltedor.mazehd;

import android.view.View;

final class VibrationToggleListener implements View.OnClickListener {
	
	final GameLayout owner;
	
	VibrationToggleListener(GameLayout owner) {
		super();
		this.owner = owner;
	}

	public final void onClick(View view) {
		owner.vibrationEnabled = !owner.vibrationEnabled;
		owner.vibrationToggle.setChecked(owner.vibrationEnabled);
		if((owner.vibrationEnabled) && ((MainMenuLayout2.vibrator != null))) {
			MainMenuLayout2.vibrator.vibrate(((long)200));
		}
		owner.activity.saveVibrationSetting();
	}

}
