/*
 * Selects speed 3 on the options screen: it plays a click when sound is on, turns on only the fast
 * switch, and saves the choice through the activity.
 */
package com.weltedor.mazead;

import android.view.View;

final class SpeedFastListener implements View.OnClickListener {
	final OptionsView view;

	SpeedFastListener(OptionsView view) {
		this.view = view;
	}

	@Override
	public final void onClick(View v) {
		if (this.view.soundOn) {
			SoundEffects.play(SoundEffects.clickSound);
		}

		this.view.speed = 3;
		this.view.slowButton.setOn(false);
		this.view.mediumButton.setOn(false);
		this.view.fastButton.setOn(true);
		this.view.activity.saveSpeedSetting();
	}
}
