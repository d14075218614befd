/*
 * Flips the vibration option, updates its switch and saves it through the activity. When vibration
 * has just been turned on, it vibrates for 200 ms through the shared MainMenuView vibrator.
 */
package com.weltedor.mazead;

import android.view.View;

final class VibrationToggleListener implements View.OnClickListener {
	final OptionsView view;

	VibrationToggleListener(OptionsView view) {
		this.view = view;
	}

	@Override
	public final void onClick(View v) {
		// The click is checked before the flip, so it depends only on the sound setting.
		if (this.view.soundOn) {
			SoundEffects.play(SoundEffects.clickSound);
		}

		this.view.vibrationOn = !this.view.vibrationOn;
		this.view.vibrationButton.setOn(this.view.vibrationOn);
		this.view.activity.saveVibrationSetting();
		if (this.view.vibrationOn) {
			MainMenuView.vibrator.vibrate(200L);
		}
	}
}
