/*
 * Handles the easy-speed toggle in GameControlView's menu: sound and vibration, then speed level
 * 1, the toggles and the save, and the menu popup closes last.
 */
package com.weltedor.mazeld;

import android.view.View;

final class SpeedEasyClickListener implements View.OnClickListener
{
	final GameControlView owner;

	SpeedEasyClickListener(GameControlView owner)
	{
		this.owner = owner;
	}

	@Override
	public final void onClick(View v)
	{
		if (owner.soundEnabled)
		{
			// play is static, so calling it through MenuView.soundPlayer still uses the shared
			// pool.
			MenuView.soundPlayer.play(SoundEffects.CLICK);
		}

		if (owner.vibrationEnabled)
		{
			if (MenuView.vibrator != null)
			{
				MenuView.vibrator.vibrate(30);
			}
		}

		// speedLevel 1 goes with player stepsPerCell 9; change the two together.
		owner.speedLevel = 1;

		owner.playerView.stepsPerCell = 9;

		// Exactly one of the three speed toggles is shown as selected.
		owner.speedEasyToggle.setChecked(true);
		owner.speedNormalToggle.setChecked(false);
		owner.speedHardToggle.setChecked(false);

		// Runs after speedLevel is set, since the save reads the current value; with this button
		// it stores 1.
		owner.activity.onSpeedSettingChanged();

		owner.menuPopup.dismiss();
	}
}
