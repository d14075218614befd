package com.weltedor.mazeld;

import android.view.View;

final class EasyLevelListener implements View.OnClickListener
{
	final GameControlView owner;

	EasyLevelListener(GameControlView owner)
	{
		this.owner = owner;
	}

	@Override
	public final void onClick(View v)
	{
		if (owner.soundEnabled)
		{
			AppServices.soundPlayer.play(SoundEffects.CLICK);
		}

		if (owner.vibrationEnabled)
		{
			if (AppServices.vibrator != null)
			{
				AppServices.vibrator.vibrate(30);
			}
		}

		// speedLevel 1 goes with engine speedSetting 9; change the two together.
		owner.speedLevel = 1;

		owner.gameEngine.speedSetting = 9;

		// Exactly one of the three speed toggles is shown as selected.
		owner.speedEasyToggle.updateState(true);
		owner.speedNormalToggle.updateState(false);
		owner.speedHardToggle.updateState(false);

		owner.activity.onSpeedSettingChanged();

		owner.menuPopup.dismiss();
	}
}
