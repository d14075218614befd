/*
 * Opens the ranking screen from the main menu with startActivity, so no result comes back, after
 * the click sound when enabled, using the page animations.
 */
package com.weltedor.mazehd;

import android.content.Intent;
import android.view.View;
import com.weltedor.mazead.ZRankActivity;

final class RankClickListener implements View.OnClickListener {
	final MainMenuLayout2 owner;

	RankClickListener(MainMenuLayout2 owner) {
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
		Intent i = new Intent(owner.getContext(), ZRankActivity.class);

		// start activity
		owner.activity.startActivity(i);

		// override transaction
		owner.activity.overridePendingTransition(
				AnimRes.pageEnter, AnimRes.pageExit
				);
	}
}
