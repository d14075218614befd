/*
 * On click, plays the tap sound when the host has sound on, then dismisses the host's settings
 * popup.
 */
package com.weltedor.mazewd;

import android.view.View;

final class DialogDismissSoundListener implements View.OnClickListener {

	final MazeGameView host;

	DialogDismissSoundListener(final MazeGameView host) {
		this.host = host;		
	}
	public final void onClick(View v) {
		if (host.soundOn) {
			SoundEffects.play(SoundEffects.SOUND_TAP);						
		}

		host.settingsPopup.dismiss();
	}
}
