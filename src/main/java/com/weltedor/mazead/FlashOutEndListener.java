/*
 * Hides the flash image once its fade-out animation ends, on whichever target this listener was
 * built for.
 */
package com.weltedor.mazead;

import android.view.View;
import android.view.animation.Animation;

final class FlashOutEndListener implements Animation.AnimationListener {

	FlashOutEndListener(MazeOverlayView maze) {
		overlay = maze;
	}

	FlashOutEndListener(GameBoardLayout board) {
		overlay = null;
		this.board = board;
	}

	final MazeOverlayView overlay;
	GameBoardLayout board = null;
	public void onAnimationEnd(Animation animation)
	{
		// The board constructor leaves overlay null, so this branch must return before overlay is
		// used.
		if (board != null) {
			board.flashImage.setVisibility(View.INVISIBLE);
			return;
		}
        overlay.flashView.setVisibility(View.INVISIBLE);
	}
    public void onAnimationRepeat(Animation animation)
    {
    	
    }
    public void onAnimationStart(Animation animation)
    {
    	
    }
}
