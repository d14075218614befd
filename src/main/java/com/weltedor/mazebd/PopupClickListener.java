/*
 * Passes taps on the menu's extra button to the activity's onExtraButtonClick, with no click sound
 * of its own.
 */
package com.weltedor.mazebd;

import android.view.View;

final class PopupClickListener implements View.OnClickListener
{
	final MainMenuView2 owner;

	PopupClickListener(MainMenuView2 owner)
	{
	 this.owner = owner;
	}

	public final void onClick(View v)
	{
		owner.activity.onExtraButtonClick();
	}
}
