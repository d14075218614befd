/*
 * Selects easy speed: a click sound and a 30 ms buzz when enabled, then speedLevel 1, stepsPerMove
 * 9, only the easy toggle checked, an activity notice, and the speed popup closed.
 */
package com.weltedor.mazehd;

import android.view.View;

final class SpeedEasyClickListener implements View.OnClickListener {

	final GameControls owner;
	
	SpeedEasyClickListener(GameControls controls) { owner = controls; }						
	
	@Override
	public final void onClick(View v) { 
		
		if (owner.soundEnabled) { MainMenuLayout2.sharedSoundPlayer.play(SoundPlayer.CLICK); }
		if (owner.vibrationEnabled) { if (MainMenuLayout2.vibrator != null) { MainMenuLayout2.vibrator.vibrate(30); }}
		
		owner.speedLevel = 1;
		owner.playerView.stepsPerMove = 9;
		
		owner.speedEasy.setChecked(true);
		owner.speedMedium.setChecked(false);
		owner.speedHard.setChecked(false);		
		
		owner.activity.onSpeedChanged();
		owner.speedPopup.dismiss();
		
	}

}
