/*
 * Opens the second game activity from the level-select screen and slides it in. It plays a click
 * first when sound is on and starts the activity for a result with request code 0.
 */
package com.weltedor.mazead;

import android.content.Intent;
import android.view.View;

final class Game2ClickListener implements View.OnClickListener {
	final LevelSelectView menu;

	Game2ClickListener(LevelSelectView menu) {
		this.menu = menu;
	}

	@Override
	public final void onClick(View v) {
		if (this.menu.soundOn) {
			SoundEffects.play(SoundEffects.clickSound);
		}

		Intent intent = new Intent(this.menu.getContext(), ZGame2Activity.class);
		this.menu.activity.startActivityForResult(intent, 0);
		this.menu.activity.overridePendingTransition(AnimationIds.slideIn, AnimationIds.slideOut);
	}
}
