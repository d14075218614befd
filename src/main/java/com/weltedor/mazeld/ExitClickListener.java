/*
 * Closes the menu's hosting activity when its exit button is clicked, with no click sound.
 */
package com.weltedor.mazeld;

import android.view.View;

final class ExitClickListener implements View.OnClickListener
{
	final MenuLayout menu;

	ExitClickListener(MenuLayout menu)
	{
		this.menu = menu;
	}

	@Override
	public final void onClick(View v)
	{
		menu.activity.finish();
	}
}
