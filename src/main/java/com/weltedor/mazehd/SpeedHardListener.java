/*
 * Sets speed 3 and checks only the hard button, keeping the three speed buttons exclusive, then
 * saves through the activity. The click plays first when sound is on.
 */
package com.weltedor.mazehd;

import android.view.View;

final class SpeedHardListener implements View.OnClickListener {
	final OptionLayout owner;
	
	SpeedHardListener(OptionLayout owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View v) {
		if (owner.soundOn == true) {
			MainMenuLayout2.sharedSoundPlayer.play(
					MainMenuLayout2.sharedSoundPlayer.click
					);
		}
		
		owner.speed = 3;
		
		owner.speedEasyButton.setChecked(false);
		owner.speedNormalButton.setChecked(false);
		owner.speedHardButton.setChecked(true);
		
		owner.activity.saveSpeedSetting();
	}
}
