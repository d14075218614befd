/*
 * Plays the click sound when sound is on, then dismisses the options menu window, not the ad
 * popup.
 */
package com.weltedor.mazeld;

import android.view.View;

final class DismissPopupListener implements View.OnClickListener {
	final ControlPanel panel;

	DismissPopupListener(ControlPanel controlPanel) {
		super();
		this.panel = controlPanel;
	}

	public final void onClick(View view) {
		if (panel.soundEnabled) {
			MenuView.soundPlayer.play(MenuView.soundPlayer.clickSound);
		}
		panel.menuWindow.dismiss();
	}
}
