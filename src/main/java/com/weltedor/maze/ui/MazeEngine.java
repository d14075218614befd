/*
 * Wraps a native engine created in the constructor. generateMaze records the size and asks the
 * engine to build walls, and solve passes its value to the engine's answer call. The size getters
 * return 0 until generateMaze runs.
 */
package com.weltedor.maze.ui;

import app.weltedor.maze.CNative;

public final class MazeEngine
{
    public CNative engine = null;
    int mazeWidth;
    int mazeHeight;

    public MazeEngine()
    {
        this.engine = new CNative();
        this.engine.createEngine();
    }

    public final int getMazeWidth()
    {
        return this.mazeWidth;
    }

    public final void solve(int value)
    {
        this.engine.getAnswer(value);
    }

    public final void generateMaze(int width, int height)
    {
        this.mazeWidth = width;
        this.mazeHeight = height;
        this.engine.makeWall(width, height);
    }

    public final int getMazeHeight()
    {
        return this.mazeHeight;
    }
}
