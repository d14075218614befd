/*
 * Gives the game's title string id a constant for code that shows it.
 */
package com.weltedor.mazebd;

/**
 * String ids of this game.
 */
public final class StringResources
{
    public static final int versionTitle = R.string.mazebd_title;
}
