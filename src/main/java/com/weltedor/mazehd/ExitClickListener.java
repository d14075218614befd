/*
 * Click handler that finishes the main menu's activity, closing that screen.
 */
package com.weltedor.mazehd;

import android.view.View;

final class ExitClickListener implements View.OnClickListener {
	final MainMenuLayout owner;
	
	ExitClickListener(MainMenuLayout owner) {
		super();
		this.owner = owner;
	}

	public final void onClick(View view) {
		owner.activity.finish();
	}

}
