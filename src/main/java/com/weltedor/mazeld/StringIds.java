/*
 * Holds the string id of the game title, which ZGame2Activity uses as the score dialog's title.
 */
package com.weltedor.mazeld;

/**
 * String ids: the game title for the version dialog.
 */
public final class StringIds {
	public static final int appName = R.string.mazeld_title;
}
