/*
 * Closes the options screen by finishing its activity when the back button is tapped.
 */
package com.weltedor.mazead;

import android.view.View;

final class BackClickListener implements View.OnClickListener {
	final OptionsView view;

	BackClickListener(OptionsView view) {
		this.view = view;
	}

	@Override
	public final void onClick(View v) {
		this.view.activity.finish();
	}
}
