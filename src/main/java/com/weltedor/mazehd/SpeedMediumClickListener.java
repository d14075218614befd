/*
 * Selects medium speed: a click sound and a 30 ms buzz when enabled, then speedLevel 2,
 * stepsPerMove 7, only the medium toggle checked, an activity notice, and the speed popup closed.
 */
package com.weltedor.mazehd;

import android.view.View;

final class SpeedMediumClickListener implements View.OnClickListener {

	final GameControls owner;
	
	SpeedMediumClickListener(GameControls controls) { owner = controls; }						
	
	@Override
	public final void onClick(View v) { 
		
		if (owner.soundEnabled) { MainMenuLayout2.sharedSoundPlayer.play(SoundPlayer.CLICK); }
		if (owner.vibrationEnabled) { if (MainMenuLayout2.vibrator != null) { MainMenuLayout2.vibrator.vibrate(30); }}
		
		owner.speedLevel = 2;
		owner.playerView.stepsPerMove = 7;
		
		owner.speedEasy.setChecked(false);
		owner.speedMedium.setChecked(true);
		owner.speedHard.setChecked(false);		
		
		owner.activity.onSpeedChanged();
		owner.speedPopup.dismiss();
		
	}

}
