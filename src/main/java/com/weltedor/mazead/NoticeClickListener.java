/*
 * Opens the web notice screen from the options view with a plain startActivity, after a click
 * sound when sound is on.
 */
package com.weltedor.mazead;

import android.content.Intent;
import android.view.View;

final class NoticeClickListener implements View.OnClickListener {
	final OptionsView view;

	NoticeClickListener(OptionsView view) {
		this.view = view;
	}

	@Override
	public final void onClick(View v) {
		if (this.view.soundOn) {
			SoundEffects.play(SoundEffects.clickSound);
		}

		Intent intent = new Intent(this.view.getContext(), WebNoticeActivity.class);
		this.view.activity.startActivity(intent);
	}
}
