/*
 * Starts the options activity from the main menu with request code 0, after the click sound when
 * enabled, using the page enter and exit animations.
 */
package com.weltedor.mazehd;

import android.content.Intent;
import android.view.View;

final class OptionClickListener implements View.OnClickListener {
	final MainMenuLayout2 owner;

	OptionClickListener(MainMenuLayout2 owner) {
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
		Intent i = new Intent(owner.getContext(), ZOptionActivity.class);

		// start activity
		owner.activity.startActivityForResult(i, 0);

		// override transaction
		owner.activity.overridePendingTransition(
				AnimRes.pageEnter, AnimRes.pageExit
				);
	}
}
