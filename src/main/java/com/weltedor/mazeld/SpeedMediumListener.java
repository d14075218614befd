/*
 * Selects the medium speed. After the click sound and a 30 ms vibration, each only when enabled,
 * it sets speed 2 and stepsPerCell 7, checks only the medium toggle, saves the setting and closes
 * the options menu.
 */
package com.weltedor.mazeld;

import android.view.View;

final class SpeedMediumListener implements View.OnClickListener {
	final ControlPanel panel;

	SpeedMediumListener(ControlPanel controlPanel) {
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
		panel.speed = 2;
		panel.playerView.stepsPerCell = 7;
		panel.speedSlowToggle.setChecked(false);
		panel.speedMediumToggle.setChecked(true);
		panel.speedFastToggle.setChecked(false);
		panel.activity.saveSpeedSetting();
		panel.menuWindow.dismiss();
	}
}
