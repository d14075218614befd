/*
 * Plays the navigate sound when sound is on, then calls ControlPanel.nextLevel, which vibrates,
 * hides the level-clear image and advances the maze.
 */
package com.weltedor.mazeld;

import android.view.View;

final class NextLevelClickListener implements View.OnClickListener {
	final ControlPanel panel;

	NextLevelClickListener(ControlPanel controlPanel) {
		super();
		this.panel = controlPanel;
	}

	public final void onClick(View view) {
		if (panel.soundEnabled) {
			MenuView.soundPlayer.play(MenuView.soundPlayer.navigateSound);
		}
		panel.nextLevel();
	}
}
