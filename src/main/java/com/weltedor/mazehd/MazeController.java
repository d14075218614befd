/*
 * Holds exactly one of MazeView or MazeView2, with the other field null, depending on which
 * constructor ran. It declares no handleMessage of its own.
 */
package com.weltedor.mazehd;

import android.os.Handler;

/**
 * The maze views' command handler. Each maze view builds one for itself; nothing sends to it.
 */
public final class MazeController extends Handler {
	final MazeView mazeView;
	final MazeView2 mazeView2;

	public MazeController(MazeView mazeView) {
		this.mazeView = mazeView;
		this.mazeView2 = null;
	}

	public MazeController(MazeView2 mazeView2) {
		this.mazeView = null;
		this.mazeView2 = mazeView2;
	}
}
