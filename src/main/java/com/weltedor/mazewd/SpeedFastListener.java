/*
 * Selects fast speed (3) on the options panel: it plays a click if sound is on, checks only the
 * fast button, and reports the change through the activity's updateSpeed.
 */
package com.weltedor.mazewd;

import android.view.View;

final class SpeedFastListener implements View.OnClickListener {
    final OptionPanel owner;

	SpeedFastListener(OptionPanel view) {
		this.owner = view;
	}
	
    @Override
    public final void onClick(View view) {
    	if (owner.soundOn) MainView.soundPlayer.play(MainView.soundPlayer.click);
    	owner.speed = 3;
    	owner.speedSlowButton.setChecked(false);
    	owner.speedNormalButton.setChecked(false);
    	owner.speedFastButton.setChecked(true);
    	owner.activity.updateSpeed();
    }
}
