/*
 * Passes the main menu's popup button press to the activity's showPopup, with no click sound.
 */
package com.weltedor.mazewd;

import android.view.View;

final class PopupListener implements View.OnClickListener {
	final MainView owner;

	PopupListener(MainView view) {
		this.owner = view;
	}
	
	@Override
	public final void onClick(View view) {
		owner.activity.showPopup();
	}
}
