/*
 * Wraps a native maze engine that is created at construction, and records the maze's width and
 * height locally before passing them on to build the walls.
 */
package com.weltedor.widget;

import app.weltedor.maze.WNative;

public final class MazeEngine {	

	public WNative engine = null;

	int width;
	int height;
	
	public MazeEngine(){
		engine = new WNative();
		engine.createEngine();
	}
	
	public final int getWidth() 			 { return width; }
	public final void requestAnswer(int c) { engine.getAnswer(c); }
	
	public final void setSize(int width, int height) {
		this.width = width;
		this.height = height;
		engine.makeWall(width, height);
	}
	
	public final int getHeight() { return height; }

}
