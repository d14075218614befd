/*
 * Sets speed 2 and checks only the normal button, keeping the three speed buttons exclusive, then
 * saves through the activity. The click plays first when sound is on.
 */
package com.weltedor.mazehd;

import android.view.View;

final class SpeedNormalListener implements View.OnClickListener {
	final OptionLayout owner;
	
	SpeedNormalListener(OptionLayout owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View v) {
		if (owner.soundOn == true) {
			MainMenuLayout2.sharedSoundPlayer.play(
					MainMenuLayout2.sharedSoundPlayer.click
					);
		}
		
		owner.speed = 2;
		
		owner.speedEasyButton.setChecked(false);
		owner.speedNormalButton.setChecked(true);
		owner.speedHardButton.setChecked(false);
		
		owner.activity.saveSpeedSetting();
	}
}
