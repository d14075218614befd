/*
 * Sets speed 1 and checks only the easy button, keeping the three speed buttons exclusive, then
 * saves through the activity. The click plays first when sound is on.
 */
package com.weltedor.mazehd;

import android.view.View;

final class SpeedEasyListener implements View.OnClickListener {
	final OptionLayout owner;
	
	SpeedEasyListener(OptionLayout owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View v) {
		if (owner.soundOn == true) {
			MainMenuLayout2.sharedSoundPlayer.play(
					MainMenuLayout2.sharedSoundPlayer.click
					);
		}
		
		owner.speed = 1;
		
		owner.speedEasyButton.setChecked(true);
		owner.speedNormalButton.setChecked(false);
		owner.speedHardButton.setChecked(false);
		
		owner.activity.saveSpeedSetting();
	}
}
