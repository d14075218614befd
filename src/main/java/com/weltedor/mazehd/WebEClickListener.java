/*
 * Opens WebEActivity from the main menu's extra button after the click sound when enabled. The
 * intent is built from the application context, and the screen opens with the page enter animation
 * and the web exit animation.
 */
package com.weltedor.mazehd;

import android.content.Intent;
import android.view.View;
import com.weltedor.mazead.WebEActivity;

final class WebEClickListener implements View.OnClickListener {
	final MainMenuLayout2 owner;

	WebEClickListener(MainMenuLayout2 owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View v) {
		if (owner.soundEnabled == true) {
			owner.sharedSoundPlayer.play(
					owner.sharedSoundPlayer.click
					);
		}

		// build intent
		Intent i = new Intent(owner.activity.getApplicationContext(),
				WebEActivity.class);

		// start activity
		owner.activity.startActivity(i);

		// override transaction
		owner.activity.overridePendingTransition(
				AnimRes.pageEnter, AnimRes.webExit
				);
	}
}
