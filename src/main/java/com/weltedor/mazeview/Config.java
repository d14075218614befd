/*
 * Shared scale factor, preference keys and pixel sizes derived from the scale.
 */
package com.weltedor.mazeview;

public final class Config {
    public static double scale = 1.5D;
    public static String optionKey = "com.weltedor.mazexd.option";
    public static String rankKey = "com.weltedor.mazexd.rank";
    /**
     * These are computed once at class load from the initial scale of 1.5: a 1200 by 720 screen,
     * 52 px tiles and 37 px icons. Later changes to scale do not update them.
     */
    public static final int screenWidth = (int) (800.0D * scale);
    public static final int screenHeight = (int) (480.0D * scale);
    public static final int tileSize = (int) (35.0D * scale);
    public static final int iconSize = (int) (25.0D * scale);
}
