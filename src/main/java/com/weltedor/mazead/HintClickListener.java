/*
 * Trades 5 countdown units for a hint. It returns early when the maze is finished, when a hint is
 * already used or when the countdown is under 10; otherwise it charges, locks hints, schedules
 * their reset and draws the solution path.
 */
package com.weltedor.mazead;

import android.view.View;

final class HintClickListener implements View.OnClickListener {

	HintClickListener(MazeOverlayView maze) {
		overlay = maze;
	}

	final MazeOverlayView overlay;
	public void onClick(View view)
	{
		if(overlay.mazeView.finished) {
			return;
		}
		if(!overlay.hintAvailable) {
			return;
		}
		if(overlay.mazeView.countdown<10) {
			return;
		}
		if(overlay.vibrationOn) {
			if(MainMenuView.vibrator!=null) {
				MainMenuView.vibrator.vibrate(30);
			}
		}
		if(overlay.soundOn) {
			MainMenuView.soundHelper.play(SoundEffects.COIN);
		}
		overlay.mazeView.countdown -= 5;
		overlay.timeCounter.setValue(overlay.mazeView.countdown);
		overlay.hintAvailable = false;
		overlay.hintTimer.scheduleReset();
		overlay.refreshHintItems();
	}
}
