/*
 * Handles the normal-speed toggle with the same steps as the easy toggle, but with speed level 2
 * and 7 steps per cell instead of 1 and 9.
 */
package com.weltedor.mazeld;

import android.view.View;

final class SpeedNormalClickListener implements View.OnClickListener
{
	final GameControlView owner;

	SpeedNormalClickListener(GameControlView owner)
	{
		this.owner = owner;
	}

	@Override
	public final void onClick(View v)
	{
		if (owner.soundEnabled)
		{
			// play is static, so the call goes to the shared pool whatever MenuView.soundPlayer
			// holds.
			MenuView.soundPlayer.play(SoundEffects.CLICK);
		}

		if (owner.vibrationEnabled)
		{
			if (MenuView.vibrator != null)
			{
				MenuView.vibrator.vibrate(30);
			}
		}

		// speedLevel 2 goes with player stepsPerCell 7; change the two together.
		owner.speedLevel = 2;

		owner.playerView.stepsPerCell = 7;

		owner.speedEasyToggle.setChecked(false);
		owner.speedNormalToggle.setChecked(true);
		owner.speedHardToggle.setChecked(false);

		// The activity is notified after the level, the player setting and the toggles change.
		owner.activity.onSpeedSettingChanged();

		// The menu closes last, after the setting has been saved.
		owner.menuPopup.dismiss();
	}
}
