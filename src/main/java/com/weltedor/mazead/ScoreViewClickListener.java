/*
 * Handler for the menu's OK button: it asks the activity to show the scores and leaves the menu
 * open.
 */
package com.weltedor.mazead;

import android.view.View;

final class ScoreViewClickListener implements View.OnClickListener {

	ScoreViewClickListener(MazeOverlayView maze) {
		overlay = maze;
	}

	final MazeOverlayView overlay;
	public void onClick(View view)
	{
        overlay.activity.showScores();
	}
}
