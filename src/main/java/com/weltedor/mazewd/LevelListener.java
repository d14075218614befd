/*
 * Opens the level selection screen from the main menu, playing a click first when sound is on.
 */
package com.weltedor.mazewd;

import android.content.Intent;
import android.view.View;

final class LevelListener implements View.OnClickListener {
	final MainView owner;

	LevelListener(MainView view) {
		this.owner = view;
	}
	
	@Override
	public final void onClick(View view) {
		if (owner.soundOn) MainView.soundPlayer.play(MainView.soundPlayer.click);
		Intent intent = new Intent(owner.getContext().getApplicationContext(), com.weltedor.mazewd.ZLevelActivity.class);
		// Started for a result with request code 0; the slide transition is set right after the
		// launch.
		owner.activity.startActivityForResult(intent, 0);
		((ZPocketMazeActivity)owner.activity).overridePendingTransition(AnimationRes.slideIn, AnimationRes.slideOut);
	}
}
