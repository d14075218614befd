/*
 * Opens the ranking activity from the main menu with the slide animations, after the click sound
 * when sound is enabled.
 */
package com.weltedor.mazeld;

import android.content.Intent;
import android.view.View;

import com.weltedor.mazead.ZRankActivity;

final class RankListener
	implements View.OnClickListener
{
	final MenuView owner;

	RankListener(MenuView view) {
		super();
		owner = view;
	}

	public final void onClick(View view)
	{
    	if(owner.soundEnabled)
    		MenuView.soundPlayer.play(MenuView.soundPlayer.clickSound);
        Intent intent = new Intent(owner.getContext(), ZRankActivity.class);
        // Started without a result, unlike the level and option screens.
        owner.activity.startActivity(intent);
        owner.activity.overridePendingTransition(AnimationResources.enterAnim, AnimationResources.exitAnim);
	}
}
