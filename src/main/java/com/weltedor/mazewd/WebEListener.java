/*
 * Opens WebEActivity from the main menu's extra button, after a click sound when sound is on.
 */
package com.weltedor.mazewd;

import android.content.Intent;
import android.view.View;

final class WebEListener implements View.OnClickListener {
	final MainView owner;

	WebEListener(MainView view) {
		this.owner = view;
	}
	
	@Override
	public final void onClick(View view) {
		if (owner.soundOn) MainView.soundPlayer.play(MainView.soundPlayer.click);
		Intent intent = new Intent(owner.activity.getApplicationContext(), com.weltedor.mazead.WebEActivity.class);
		// The exit slides out to the left, unlike the slideOut used for the other menu screens.
		owner.activity.startActivity(intent);
		((ZPocketMazeActivity)owner.activity).overridePendingTransition(AnimationRes.slideIn, AnimationRes.slideOutLeft);
	}
}
