/*
 * Holds the game title's string id under the name versionTitle.
 */
package com.weltedor.mazewd;

/**
 * String ids of the game.
 */
public final class StringRes {
	public static final int versionTitle = R.string.mazewd_title;
}
