/*
 * Flips the game's sound setting, syncs its toggle, plays a click only when sound was just
 * enabled, and tells the activity of the change.
 */
package com.weltedor.mazeld;

import android.view.View;

final class SoundToggleListener2 implements View.OnClickListener
{
	final GameControlView owner;

	SoundToggleListener2(GameControlView owner)
	{
		this.owner = owner;
	}

	@Override
	public final void onClick(View v)
	{
		owner.soundEnabled = !owner.soundEnabled;
		owner.soundToggle.setChecked(owner.soundEnabled);

		if (owner.soundEnabled)
		{
			MenuView.soundPlayer.play(SoundEffects.CLICK);
		}

		owner.activity.onSoundSettingChanged();
	}
}
