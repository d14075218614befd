/*
 * Flips the game's vibration setting, syncs its toggle, gives a 200 ms buzz as feedback only when
 * enabling and when a vibrator exists, then tells the activity.
 */
package com.weltedor.mazeld;

import android.view.View;

final class VibrationToggleListener2 implements View.OnClickListener
{
	final GameControlView owner;

	VibrationToggleListener2(GameControlView owner)
	{
		this.owner = owner;
	}

	@Override
	public final void onClick(View v)
	{
		owner.vibrationEnabled = !owner.vibrationEnabled;
		owner.vibrationToggle.setChecked(owner.vibrationEnabled);

		if (owner.vibrationEnabled)
		{
			if (MenuView.vibrator != null)
			{
				MenuView.vibrator.vibrate(200);
			}
		}

		owner.activity.onVibrationSettingChanged();
	}
}
