/*
 * Makes the hint available again five seconds after scheduleRefresh(). The handled message sets
 * hintAvailable, hides the drawn solution path and redraws the game view. Scheduling again
 * replaces any refresh still pending.
 */
package com.weltedor.mazehd;

import android.os.Handler;
import android.os.Message;

public final class HintTimerHandler extends Handler {
	
	final GameLayout owner;
	
	public HintTimerHandler(GameLayout owner) {
		super();
		this.owner = owner;
	}

	public final void scheduleRefresh() {
		this.removeMessages(0);
		this.sendEmptyMessageDelayed(0, 5000);
	}

	public final void handleMessage(Message msg) {
		this.removeMessages(0);
		owner.hintAvailable = true;
		owner.gameView.showingSolution = false;
		owner.gameView.invalidate();
	}

}
