/*
 * Handler for the menu's close button: it fades out any visible flash and dismisses the menu. If
 * the maze view is ready, it plays a click, vibrates for 30 ms and calls mazeView.startGame;
 * otherwise it only plays the cancel sound.
 */
package com.weltedor.mazead;

import android.view.View;

final class ExitClickListener implements View.OnClickListener {

	ExitClickListener(MazeOverlayView maze) {
		overlay = maze;
	}

	final MazeOverlayView overlay;
	public void onClick(View view)
	{
		if(overlay.flashView.isShown()) {
	        overlay.flashView.startAnimation(overlay.flashOutAnim);				
		}
		overlay.menuPopup.dismiss();
		if(overlay.mazeView.ready) {
			if(overlay.soundOn) {
				MainMenuView.soundHelper.play(SoundEffects.CLICK);
			}
			if(overlay.vibrationOn) {
				if(MainMenuView.vibrator!=null) {
					MainMenuView.vibrator.vibrate(30);
				}
			}
			overlay.mazeView.startGame();		
		}
		else {
			if(overlay.soundOn) {
				MainMenuView.soundHelper.play(SoundEffects.CANCEL);
			}
		}
	}
}
