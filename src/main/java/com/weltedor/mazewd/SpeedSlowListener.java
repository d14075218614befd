/*
 * Selects slow speed (1) on the options panel: optional click, the other two speed buttons
 * unchecked, then a call to the activity's updateSpeed once the field is set.
 */
package com.weltedor.mazewd;

import android.view.View;

final class SpeedSlowListener implements View.OnClickListener {
    final OptionPanel owner;

	SpeedSlowListener(OptionPanel view) {
		this.owner = view;
	}
	
    @Override
    public final void onClick(View view) {
    	if (owner.soundOn) MainView.soundPlayer.play(MainView.soundPlayer.click);
    	owner.speed = 1;
    	owner.speedSlowButton.setChecked(true);
    	owner.speedNormalButton.setChecked(false);
    	owner.speedFastButton.setChecked(false);
    	owner.activity.updateSpeed();
    }
}
