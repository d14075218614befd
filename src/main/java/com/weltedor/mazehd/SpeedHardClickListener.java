/*
 * Selects hard speed: a click sound and a 30 ms buzz when enabled, then speedLevel 3, stepsPerMove
 * 5, only the hard toggle checked, an activity notice, and the speed popup closed.
 */
package com.weltedor.mazehd;

import android.view.View;

final class SpeedHardClickListener implements View.OnClickListener {

	final GameControls owner;
	
	SpeedHardClickListener(GameControls controls) { owner = controls; }						
	
	@Override
	public final void onClick(View v) { 
		
		if (owner.soundEnabled) { MainMenuLayout2.sharedSoundPlayer.play(SoundPlayer.CLICK); }
		if (owner.vibrationEnabled) { if (MainMenuLayout2.vibrator != null) { MainMenuLayout2.vibrator.vibrate(30); }}
		
		owner.speedLevel = 3;
		owner.playerView.stepsPerMove = 5;
		
		owner.speedEasy.setChecked(false);
		owner.speedMedium.setChecked(false);
		owner.speedHard.setChecked(true);		
		
		owner.activity.onSpeedChanged();
		owner.speedPopup.dismiss();
		
	}

}
