/*
 * Delays hint availability: scheduleHint() starts or restarts a five-second wait, after which the
 * owner may buy a hint again and the board's solution overlay is hidden and redrawn.
 */
package com.weltedor.mazeld;

import android.os.Handler;
import android.os.Message;

public final class HintHandler extends Handler
{
	final GameControlView owner;

	public HintHandler(GameControlView owner)
	{
		this.owner = owner;
	}

	public final void scheduleHint()
	{
		removeMessages(0);
		sendEmptyMessageDelayed(0, 5000);
	}

	@Override
	public final void handleMessage(Message msg)
	{
		removeMessages(0);

		owner.canBuyHint = true;
		owner.boardView.showingSolution = false;
		owner.boardView.invalidate();
	}
}
