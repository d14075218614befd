/*
 * Flips the vibration setting, updates the toggle and saves the setting. Turning vibration on
 * gives a 200 ms buzz as feedback when a vibrator exists.
 */
package com.weltedor.mazeld;

import android.view.View;

final class VibrationToggleListener implements View.OnClickListener {
	final ControlPanel panel;

	VibrationToggleListener(ControlPanel controlPanel) {
		super();
		this.panel = controlPanel;
	}

	public final void onClick(View view) {
		panel.vibrationEnabled = !panel.vibrationEnabled;
		panel.vibrationToggle.setChecked(panel.vibrationEnabled);
		if ((panel.vibrationEnabled) && (MenuView.vibrator != null)) {
			MenuView.vibrator.vibrate(200L);
		}
		panel.activity.saveVibrationSetting();
	}
}
