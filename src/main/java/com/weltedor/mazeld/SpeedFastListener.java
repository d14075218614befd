/*
 * Selects the fast speed. After the click sound and a 30 ms vibration, each only when enabled, it
 * sets speed 3 and stepsPerCell 5, checks only the fast toggle, saves the setting and closes the
 * options menu.
 */
package com.weltedor.mazeld;

import android.view.View;

final class SpeedFastListener implements View.OnClickListener {
	final ControlPanel panel;

	SpeedFastListener(ControlPanel controlPanel) {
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
		panel.speed = 3;
		panel.playerView.stepsPerCell = 5;
		panel.speedSlowToggle.setChecked(false);
		panel.speedMediumToggle.setChecked(false);
		panel.speedFastToggle.setChecked(true);
		panel.activity.saveSpeedSetting();
		panel.menuWindow.dismiss();
	}
}
