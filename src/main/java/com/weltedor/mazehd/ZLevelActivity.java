/*
 * Sets MainMenuLayout as the full content view. The mode buttons and their handling belong to that
 * layout.
 */
package com.weltedor.mazehd;

import android.app.Activity;
import android.os.Bundle;

/**
 * Mode select: game 1, game 2, exit.
 */
public final class ZLevelActivity extends Activity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(new MainMenuLayout(this));
	}
}
