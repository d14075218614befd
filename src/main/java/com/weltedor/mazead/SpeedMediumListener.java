/*
 * Selects speed 2 on the options screen: it plays a click when sound is on, turns on only the
 * medium switch, and saves the choice through the activity.
 */
package com.weltedor.mazead;

import android.view.View;

final class SpeedMediumListener implements View.OnClickListener {
	final OptionsView view;

	SpeedMediumListener(OptionsView view) {
		this.view = view;
	}

	@Override
	public final void onClick(View v) {
		if (this.view.soundOn) {
			SoundEffects.play(SoundEffects.clickSound);
		}

		this.view.speed = 2;
		this.view.slowButton.setOn(false);
		this.view.mediumButton.setOn(true);
		this.view.fastButton.setOn(false);
		this.view.activity.saveSpeedSetting();
	}
}
