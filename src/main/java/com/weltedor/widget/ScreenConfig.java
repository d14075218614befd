/*
 * Holds the global scale and the sizes derived from it once, at class load; changing scale later
 * leaves those sizes as they were (at 3, tileSize is 105).
 */
package com.weltedor.widget;

public final class ScreenConfig {

	public static double scale = 3;
	
	public static String preferenceKey = "com.weltedor.mazexd.option";
	public static String rankKey = "com.weltedor.mazexd.rank";
	
	public static final int designWidth  = (int)(800 * scale);
	public static final int designHeight = (int)(480 * scale);
	
	public static final int tileSize = (int)(35 * scale);
	public static final int smallTileSize = (int)(25 * scale);
}
