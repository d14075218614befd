/*
 * Mode select screen: its content is a single MenuLayout built for this activity, which keeps no
 * state of its own.
 */
package com.weltedor.mazewd;

import android.app.Activity;
import android.os.Bundle;

/**
 * Mode select: game 1, game 2, exit.
 */
public final class ZLevelActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(new MenuLayout(this));
	}
}
