/*
 * Selects speed 1 on the options screen: it plays a click when sound is on, turns on only the slow
 * switch, and saves the choice through the activity.
 */
package com.weltedor.mazead;

import android.view.View;

final class SpeedSlowListener implements View.OnClickListener {
	final OptionsView view;

	SpeedSlowListener(OptionsView view) {
		this.view = view;
	}

	@Override
	public final void onClick(View v) {
		if (this.view.soundOn) {
			SoundEffects.play(SoundEffects.clickSound);
		}

		this.view.speed = 1;
		this.view.slowButton.setOn(true);
		this.view.mediumButton.setOn(false);
		this.view.fastButton.setOn(false);
		this.view.activity.saveSpeedSetting();
	}
}
