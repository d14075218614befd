/*
 * Holds an HNative engine created in the constructor and forwards maze generation and answer
 * requests to it, caching the width and height last passed to generateMaze.
 */
package com.weltedor.mazeview;

import app.weltedor.maze.HNative;

public final class MazeEngine {
    public HNative engine = null;
    int height;
    int width;

    public MazeEngine() {
        this.engine = new HNative();
        this.engine.createEngine();
    }

    /**
     * Returns 0 until generateMaze has been called.
     */
    public final int getWidth() {
        return this.width;
    }

    public final void requestAnswer(int index) {
        this.engine.getAnswer(index);
    }

    public final void generateMaze(int width, int height) {
        this.width = width;
        this.height = height;
        this.engine.makeWall(width, height);
    }

    public final int getHeight() {
        return this.height;
    }
}
