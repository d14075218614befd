/*
 * Holds a global scale factor, the 800x480 screen size multiplied by it once when the class loads,
 * and two key strings.
 */
package com.weltedor.maze.ui;

public final class GameConfig
{
    public static double scale = 1.0D;
    public static final int screenWidth = (int)(800.0D * scale);
    public static final int screenHeight = (int)(480.0D * scale);
    public static String optionsKey = "com.weltedor.mazexd.option";
    public static String rankKey = "com.weltedor.mazexd.rank";
}
