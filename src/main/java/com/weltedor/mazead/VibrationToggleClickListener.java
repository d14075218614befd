package com.weltedor.mazead;

import android.view.View;

final class VibrationToggleClickListener implements View.OnClickListener {

	VibrationToggleClickListener(MazeOverlayView maze) {
		overlay = maze;
	}

	final MazeOverlayView overlay;
	/**
	 * Flip the setting first. A 200 ms buzz confirms vibration is on, longer than the usual 30 ms.
	 */
	public void onClick(View view)
	{
		overlay.vibrationOn = !overlay.vibrationOn;
		overlay.vibrationToggle.setOn(overlay.vibrationOn);
		if(overlay.vibrationOn) {
			if(MainMenuView.vibrator!=null) {
				MainMenuView.vibrator.vibrate(200);
			}
		}		
        overlay.activity.saveVibrationSetting();
	}
}
