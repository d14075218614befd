/*
 * Exit button handler that finishes the menu's activity, closing the menu screen.
 */
package com.weltedor.mazewd;

import android.view.View;

final class MenuExitListener implements View.OnClickListener {
	final MenuLayout menu;

	MenuExitListener(final MenuLayout menu) {
		this.menu = menu;
	}

	public final void onClick(View v) {
		menu.activity.finish();	
	}
}
