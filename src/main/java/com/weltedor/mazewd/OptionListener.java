/*
 * Opens the options screen from the main menu with a slide transition, after a click sound when
 * sound is on.
 */
package com.weltedor.mazewd;

import android.content.Intent;
import android.view.View;

final class OptionListener implements View.OnClickListener {
	final MainView owner;

	OptionListener(MainView view) {
		this.owner = view;
	}
	
	@Override
	public final void onClick(View view) {
		if (owner.soundOn) MainView.soundPlayer.play(MainView.soundPlayer.click);
		Intent intent = new Intent(owner.getContext(), com.weltedor.mazewd.ZOptionActivity.class);
		// Started with request code 0, the same code the level screen uses.
		owner.activity.startActivityForResult(intent, 0);
		((ZPocketMazeActivity)owner.activity).overridePendingTransition(AnimationRes.slideIn, AnimationRes.slideOut);
	}
}
