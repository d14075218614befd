/*
 * Forwards a press of the menu's info button to the activity's onInfoPressed, with no click sound.
 */
package com.weltedor.mazeld;

import android.view.View;

final class PopupListener
	implements View.OnClickListener
{
	final MenuView owner;

	PopupListener(MenuView view) {
		super();
		owner = view;
	}

	public final void onClick(View view)
	{
		owner.activity.onInfoPressed();
	}
}
