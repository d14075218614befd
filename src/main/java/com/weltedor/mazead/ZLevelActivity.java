/*
 * Activity whose only content is a LevelSelectView; ZPocketMazeActivity starts it for a result.
 */
package com.weltedor.mazead;

import android.app.Activity;
import android.os.Bundle;

/**
 * Mode select: game 1, game 2 or exit.
 */
public class ZLevelActivity extends Activity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(new LevelSelectView(this));
	}
}
