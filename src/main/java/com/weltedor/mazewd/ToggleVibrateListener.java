/*
 * Flips the host's vibration setting and its toggle. When turned on and a vibrator exists, it
 * gives a 200 ms sample vibration, then saves the setting.
 */
package com.weltedor.mazewd;

import android.view.View;

final class ToggleVibrateListener implements View.OnClickListener {

	final MazeGameView host;

	ToggleVibrateListener(final MazeGameView host) {
		this.host = host;		
	}
	public final void onClick(View v) {
		host.vibrationOn = !host.vibrationOn;
		host.vibrationToggle.setChecked(host.vibrationOn );
		if (host.vibrationOn) {
			if (MainView.vibrator != null) {
				MainView.vibrator.vibrate(200);						
			}
		}
		host.activity.saveVibrationSetting();

	}
}
