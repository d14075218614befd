/*
 * Flips the sound setting, updates the toggle and saves the setting through the activity. The
 * click sound plays only when sound has just been turned on.
 */
package com.weltedor.mazeld;

import android.view.View;

final class SoundToggleListener implements View.OnClickListener {
	final ControlPanel panel;

	SoundToggleListener(ControlPanel controlPanel) {
		super();
		this.panel = controlPanel;
	}

	public final void onClick(View view) {
		panel.soundEnabled = !panel.soundEnabled;
		panel.soundToggle.setChecked(panel.soundEnabled);
		if (panel.soundEnabled) {
			MenuView.soundPlayer.play(MenuView.soundPlayer.clickSound);
		}
		panel.activity.saveSoundSetting();
	}
}
