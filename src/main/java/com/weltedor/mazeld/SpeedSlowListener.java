/*
 * Selects the slow speed. After the click sound and a 30 ms vibration, each only when enabled, it
 * sets speed 1 and stepsPerCell 9, checks only the slow toggle, saves the setting and closes the
 * options menu.
 */
package com.weltedor.mazeld;

import android.view.View;

final class SpeedSlowListener implements View.OnClickListener {
	final ControlPanel panel;

	SpeedSlowListener(ControlPanel controlPanel) {
		super();
		this.panel = controlPanel;
	}

	public final void onClick(View view) {
		if (panel.soundEnabled) {
			MenuView.soundPlayer.play(MenuView.soundPlayer.clickSound);
		}
		if ((panel.vibrationEnabled) && (MenuView.vibrator != null)) {
			MenuView.vibrator.vibrate(30L);
		}
		panel.speed = 1;
		panel.playerView.stepsPerCell = 9;
		panel.speedSlowToggle.setChecked(true);
		panel.speedMediumToggle.setChecked(false);
		panel.speedFastToggle.setChecked(false);
		panel.activity.saveSpeedSetting();
		panel.menuWindow.dismiss();
	}
}
