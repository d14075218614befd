/*
 * Button handler that ends the activity held by a LevelSelectView; the click does nothing else.
 */
package com.weltedor.mazead;

import android.view.View;

final class LevelExitClickListener implements View.OnClickListener {
	final LevelSelectView menu;

	LevelExitClickListener(LevelSelectView menu) {
		this.menu = menu;
	}

	@Override
	public final void onClick(View v) {
		// Closes the level select activity without a click sound.
		this.menu.activity.finish();
	}
}
