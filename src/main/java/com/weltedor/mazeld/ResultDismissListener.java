/*
 * Handles a click on the result popup: retracts the failure image if it is shown and closes the
 * popup. If the round has ended, it starts a new game with a click and a 30 ms vibration;
 * otherwise it plays the transition sound.
 */
package com.weltedor.mazeld;

import android.view.View;

final class ResultDismissListener implements View.OnClickListener
{
	final GameControlView owner;

	ResultDismissListener(GameControlView owner)
	{
		this.owner = owner;
	}

	@Override
	public final void onClick(View v)
	{
		if (owner.flashImageE.isShown())
		{
			owner.flashImageE.startAnimation(owner.anticipateAnimation);
		}

		owner.menuPopup.dismiss();

		if (owner.boardView.idle)
		{
			if (owner.soundEnabled)
			{
				MenuView.soundPlayer.play(SoundEffects.CLICK);
			}

			if (owner.vibrationEnabled)
			{
				// MenuView.vibrator can be null, so every use is guarded.
				if (MenuView.vibrator != null)
				{
					MenuView.vibrator.vibrate(30);
				}
			}

			owner.boardView.newGame();
		}
		else if (owner.soundEnabled)
		{
			MenuView.soundPlayer.play(SoundEffects.TRANSITION);
		}
	}
}
