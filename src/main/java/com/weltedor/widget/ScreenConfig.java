package com.weltedor.widget;

import android.content.res.Resources;
import android.util.DisplayMetrics;

public final class ScreenConfig {

	// The 800x480 design fitted to the screen, e.g. 2 on a 1600x960 screen.
	static DisplayMetrics screen = Resources.getSystem().getDisplayMetrics();
	public static double scale = Math.min(Math.max(screen.widthPixels, screen.heightPixels) / 800.0, Math.min(screen.widthPixels, screen.heightPixels) / 480.0);
	
	public static String preferenceKey = "com.weltedor.mazexd.option";
	public static String rankKey = "com.weltedor.mazexd.rank";
	
	/**
	 * Evaluated once when the class loads, after scale: 800 * 2 = 1600.
	 */
	public static final int designWidth  = (int)(800 * scale);
	public static final int designHeight = (int)(480 * scale);
	
	public static final int tileSize = (int)(35 * scale);
	public static final int smallTileSize = (int)(25 * scale);
}
