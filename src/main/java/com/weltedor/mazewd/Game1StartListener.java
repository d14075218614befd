/*
 * Menu click handler that opens the first game screen as a new activity on top of the menu, with a
 * tap sound when sound is on.
 */
package com.weltedor.mazewd;

import android.content.Intent;
import android.view.View;

final class Game1StartListener implements View.OnClickListener {

	final MenuLayout menu;

	Game1StartListener(final MenuLayout menu) {
		this.menu = menu;
	}

	public final void onClick(View v) {
		if (menu.soundOn) {
			SoundEffects.play(SoundEffects.SOUND_TAP);						
		}

		Intent i = new Intent(menu.getContext(), ZGame1Activity.class);
		menu.activity.startActivityForResult(i, 0);
		// This must directly follow the start call for the custom enter and exit animations to
		// apply.
		menu.activity.overridePendingTransition(AnimationRes.activityEnter, AnimationRes.activityExit);
	}
}
