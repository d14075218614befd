/*
 * Starts the level selection activity from the main menu with request code 0, after the click
 * sound when enabled, then applies the page enter and exit animations.
 */
package com.weltedor.mazehd;

import android.content.Intent;
import android.view.View;

final class LevelClickListener implements View.OnClickListener {
	final MainMenuLayout2 owner;
	
	LevelClickListener(MainMenuLayout2 owner) {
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
		Intent i = new Intent(owner.getContext().getApplicationContext(),
				ZLevelActivity.class);

		// start activity
		owner.activity.startActivityForResult(i, 0);

		// override transaction
		owner.activity.overridePendingTransition(
				AnimRes.pageEnter, AnimRes.pageExit
				);
	}
}
