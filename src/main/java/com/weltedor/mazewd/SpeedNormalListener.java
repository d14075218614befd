/*
 * Selects normal speed (2), the default, on the options panel: optional click, only the normal
 * button checked, then a call to the activity's updateSpeed.
 */
package com.weltedor.mazewd;

import android.view.View;

final class SpeedNormalListener implements View.OnClickListener {
    final OptionPanel owner;

	SpeedNormalListener(OptionPanel view) {
		this.owner = view;
	}
	
    @Override
    public final void onClick(View view) {
    	if (owner.soundOn) MainView.soundPlayer.play(MainView.soundPlayer.click);
    	owner.speed = 2;
    	owner.speedSlowButton.setChecked(false);
    	owner.speedNormalButton.setChecked(true);
    	owner.speedFastButton.setChecked(false);
    	owner.activity.updateSpeed();
    }
}
