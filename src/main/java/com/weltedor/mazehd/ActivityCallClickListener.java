/*
 * Click listener for the options panel's resume button; it asks the owner's activity to resume the
 * game.
 */
package com.weltedor.mazehd;

import android.view.View;

final class ActivityCallClickListener implements View.OnClickListener {
	
	final GameControls owner;
	
	ActivityCallClickListener(GameControls controls) { owner = controls; }						
	
	@Override
	public final void onClick(View v) { owner.activity.resumeGame(); }

}
