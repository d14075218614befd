/*
 * Closes the options screen by finishing the activity that owns the option layout, with no click
 * sound.
 */
package com.weltedor.mazehd;

import android.view.View;

final class BackClickListener implements View.OnClickListener {
	final OptionLayout owner;
	
	BackClickListener(OptionLayout owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View view) {
		owner.activity.finish();
	}
}
