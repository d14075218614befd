/*
 * Passes a popup-button tap straight to the main activity's onPopupButton, without the click sound
 * the other menu buttons play.
 */
package com.weltedor.mazehd;

import android.view.View;

final class PopupClickListener implements View.OnClickListener {
	final MainMenuLayout2 owner;

	PopupClickListener(MainMenuLayout2 owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View v) {
		owner.activity.onPopupButton();
	}
}
