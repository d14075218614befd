/*
 * Closes the game's menu popup, first playing a click when sound is on.
 */
package com.weltedor.mazeld;

import android.view.View;

final class DismissSoundListener implements View.OnClickListener
{
	final GameControlView owner;

	DismissSoundListener(GameControlView owner)
	{
		this.owner = owner;
	}

	@Override
	public final void onClick(View v)
	{
		if (owner.soundEnabled)
		{
			MenuView.soundPlayer.play(SoundEffects.CLICK);
		}

		owner.menuPopup.dismiss();
	}
}
