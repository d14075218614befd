/*
 * Closes the options screen when its close button is pressed, by finishing the panel's activity.
 */
package com.weltedor.mazewd;

import android.view.View;

final class FinishListener implements View.OnClickListener {
    final OptionPanel owner;

	FinishListener(OptionPanel view) {
		this.owner = view;
	}
	
    @Override
    public final void onClick(View view) {
    	owner.activity.finish();
    }
}
