/*
 * Opens the ranking screen from the main menu with a slide transition, after a click sound when
 * sound is on.
 */
package com.weltedor.mazewd;

import android.content.Intent;
import android.view.View;

final class RankListener implements View.OnClickListener {
	final MainView owner;

	RankListener(MainView view) {
		this.owner = view;
	}
	
	@Override
	public final void onClick(View view) {
		if (owner.soundOn) MainView.soundPlayer.play(MainView.soundPlayer.click);
		Intent intent = new Intent(owner.getContext(), com.weltedor.mazead.ZRankActivity.class);
		// Uses startActivity, so unlike the level and option screens no result comes back.
		owner.activity.startActivity(intent);
		((ZPocketMazeActivity)owner.activity).overridePendingTransition(AnimationRes.slideIn, AnimationRes.slideOut);
	}
}
