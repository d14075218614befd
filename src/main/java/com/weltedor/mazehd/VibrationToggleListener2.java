package com.weltedor.mazehd;

import android.view.View;

final class VibrationToggleListener2 implements View.OnClickListener {
	final OptionLayout owner;
	
	VibrationToggleListener2(OptionLayout owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View v) {
		// The click sound follows the sound setting only and is played before vibration changes.
		if (owner.soundOn == true) {
			MainMenuLayout2.sharedSoundPlayer.play(
					MainMenuLayout2.sharedSoundPlayer.click
					);
		}
		
		owner.vibrationOn = owner.vibrationOn == true ? false : true;
		owner.vibrationButton.setChecked(owner.vibrationOn);
		owner.activity.saveVibrationSetting();
		
		// A 200 ms buzz confirms vibration was switched on, when there is a vibrator. Switching it
		// off gives no buzz.
		if (owner.vibrationOn == true && MainMenuLayout2.vibrator != null) {
			MainMenuLayout2.vibrator.vibrate(200);
		}
	}
}
