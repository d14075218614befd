/*
 * Game select screen: its whole content is one MenuLayout built for this activity, with no other
 * state kept here.
 */
package com.weltedor.mazeld;

import android.app.Activity;
import android.os.Bundle;

/**
 * Game select: game 1, game 2 and exit.
 */
public class ZLevelActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(new MenuLayout(this));
	}
}
