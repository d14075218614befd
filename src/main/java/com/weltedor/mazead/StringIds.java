package com.weltedor.mazead;

public final class StringIds {
	public static final int titleStringId = R.string.mazead_title;
}
