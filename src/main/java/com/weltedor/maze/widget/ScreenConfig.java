/*
 * Global sizing values: scale multiplies an 800x480 base screen and a 35x25 cell, giving 880x528
 * and 38x27 at 1.1.
 */
package com.weltedor.maze.widget;

public final class ScreenConfig
{
    public static double scale=1.1;
    
    /**
     * These are fixed when the class loads, so later changes to scale do not alter them.
     */
    public static final int SCREEN_WIDTH=(int)(800*scale);
    public static final int SCREEN_HEIGHT=(int)(480*scale);
    public static String OPTIONS_PREF_KEY="com.weltedor.mazexd.option";
    public static String RANK_PREF_KEY="com.weltedor.mazexd.rank";

    public static final int CELL_WIDTH=(int)(35*scale);
    public static final int CELL_HEIGHT=(int)(25*scale);
}
