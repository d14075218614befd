/*
 * Holds a global scale factor, pixel sizes derived from it and preference keys.
 */
package com.weltedor.mazeengine;

public final class Settings {
	public static double scale = 2.2;	
	
	// application settings
	public static final int screenWidth = (int)(800 * Settings.scale);
	/**
	 * Computed once at class load with scale 2.2, giving 1760 by 1056. Changing scale later does
	 * not update these final values.
	 */
	public static final int screenHeight = (int)(480 * Settings.scale);
		
	// common view sizes
	public static final int tileSize = (int)(35 * Settings.scale);
	/**
	 * 35 and 25 scale to 77 and 55.
	 */
	public static final int smallTileSize = (int)(25 * Settings.scale);

	// preference keys
	public static String optionKey = "com.weltedor.mazexd.option";
	public static String rankKey = "com.weltedor.mazexd.rank";
}
