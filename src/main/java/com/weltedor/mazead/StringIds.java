/*
 * Holds the resource id read as the version dialog's title.
 */
package com.weltedor.mazead;

public final class StringIds {
	public static final int titleStringId = 2131165229;
}
