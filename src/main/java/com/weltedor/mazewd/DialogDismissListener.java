/*
 * Click handler that plays the tap sound when the host's sound setting is on, then closes the
 * host's settings popup.
 */
package com.weltedor.mazewd;

import android.view.View;

final class DialogDismissListener implements View.OnClickListener {

	final MazeGameView host;

	DialogDismissListener(final MazeGameView host) {
		this.host = host;		
	}
	public final void onClick(View v) {
		if (host.soundOn) {
			SoundEffects.play(SoundEffects.SOUND_TAP);						
		}
		host.settingsPopup.dismiss();
	}

}
