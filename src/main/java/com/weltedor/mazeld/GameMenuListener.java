/*
 * Sends clicks on the options menu's game menu button to the activity's showGameMenu.
 */
package com.weltedor.mazeld;

import android.view.View;

final class GameMenuListener implements View.OnClickListener {
	final ControlPanel panel;

	GameMenuListener(ControlPanel paramControlPanel){
		super();
		this.panel = paramControlPanel;
	}

	public final void onClick(View view){
		this.panel.activity.showGameMenu();
	}
}
