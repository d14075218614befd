/*
 * Flips the host's sound setting and syncs its toggle. A tap plays only when sound is now on, so
 * turning it off stays silent. The setting is then saved.
 */
package com.weltedor.mazewd;

import android.view.View;

final class ToggleSoundListener implements View.OnClickListener {

	final MazeGameView host;

	ToggleSoundListener(final MazeGameView host) {
		this.host = host;		
	}
	public final void onClick(View v) {
		host.soundOn = !host.soundOn;
		host.soundToggle.setChecked(host.soundOn );
		if (host.soundOn) {
			SoundEffects.play(SoundEffects.SOUND_TAP);						
		}
		host.activity.saveSoundSetting();
	}
}
