/*
 * Click handler that plays the click sound when the owner's sound setting is on, then dismisses
 * the owner's menu popup.
 */
package com.weltedor.mazehd;

import android.view.View;

final class SoundDismissListener implements View.OnClickListener {
	
	final GameLayout owner;
	
	SoundDismissListener(GameLayout owner) {
		super();
		this.owner = owner;
	}

	public final void onClick(View view) {
		if (owner.soundEnabled) {
			SoundPlayer.play(SoundPlayer.CLICK);
		}
		owner.menuPopup.dismiss();
	}

}
