/*
 * Gives the title string resource a name for code that shows the app name.
 */
package com.weltedor.mazehd;

/**
 * String ids.
 */
public final class StringResIds {
	public static final int appName = R.string.mazehd_title;
}
