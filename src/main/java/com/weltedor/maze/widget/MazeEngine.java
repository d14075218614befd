/*
 * Wraps a BNative engine created in the constructor: generate records the requested size and
 * passes it to makeWall, and solve passes a cell to getAnswer.
 */
package com.weltedor.maze.widget;

import app.weltedor.maze.BNative;

public final class MazeEngine
{
    public BNative engine=null;
    
    /**
     * Both stay 0 until generate is called.
     */
    int width;
    int height;

    public MazeEngine() {
        this.engine=new BNative();
        this.engine.createEngine();
    }

    public final int getWidth() {
        return this.width;
    }

    public final void solve(int cell) {
        this.engine.getAnswer(cell);
    }

    public final void generate(int width,int height) {
        this.width = width;
        this.height = height;
        this.engine.makeWall(width, height);
    }

    public final int getHeight() {
        return this.height;
    }
}
