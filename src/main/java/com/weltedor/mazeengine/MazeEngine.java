/*
 * Wraps an LNative engine created and started in the constructor. createMaze records the size and
 * passes it to makeWall, and requestAnswer passes the difficulty to getAnswer.
 */
package com.weltedor.mazeengine;

import app.weltedor.maze.LNative;

public final class MazeEngine {

	public LNative engine = null;
	
	public MazeEngine() {
		engine = new LNative();
		engine.createEngine();
	}
	
	public final void requestAnswer( final int difficulty ) {
		engine.getAnswer( difficulty );
	}
	
	/**
	 * Both stay 0 until createMaze runs.
	 */
	int width, height;
	
	public final int getWidth() {
		return width;
	}
	
	public final void createMaze( final int width, final int height ) {
		this.width = width;
		this.height = height;
		engine.makeWall( width, height );
	}
	
	public final int getHeight() {
		return height;
	}
	
}
