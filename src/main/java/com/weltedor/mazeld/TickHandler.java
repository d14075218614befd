/*
 * Steps the player in its current direction on a 10 ms cycle of main-thread messages. start()
 * queues the next tick, and stop() cancels it and clears running. Ticks do nothing once the board
 * is won or idle.
 */
package com.weltedor.mazeld;

import android.os.Handler;
import android.os.Message;

public final class TickHandler extends Handler
{
	boolean running;
	int interval;
	final GameControlView owner;

	public TickHandler(GameControlView owner)
	{
		super();

		running = false;
		interval = 100;
		this.owner = owner;
	}

	public final void stop()
	{
		removeMessages(0);

		running = false;
	}

	public final void start()
	{
		removeMessages(0);

		sendEmptyMessageDelayed(0, 10);
	}

	@Override
	public final void handleMessage(Message msg)
	{
		// Each tick steps the player once and requeues itself after 10 ms while running.
		removeMessages(0);

		if (owner.boardView.won || owner.boardView.idle)
		{
			return;
		}

		owner.playerView.tryMove(owner.playerView.direction);

		if (running)
		{
			sendEmptyMessageDelayed(0, 10);
		}

	}
}
