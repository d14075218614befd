/*
 * Opens ZRankActivity from the main menu, playing the click sound when enabled, then starting the
 * screen with the menu transition animation.
 */
package com.weltedor.mazebd;

import android.content.Intent;
import android.view.View;

import com.weltedor.mazead.ZRankActivity;

final class RankClickListener implements View.OnClickListener
{
	final MainMenuView2 owner;

	RankClickListener(MainMenuView2 owner)
	{
	this.owner = owner;
	}

	public final void onClick(View v)
	{
	// Play a sound if necessary
	if(this.owner.soundEnabled) 
	{
	  MainMenuView2.soundPlayer.play(SoundEffects.clickSound);
	}

	Intent intent = new Intent(this.owner.getContext(), ZRankActivity.class);
	// Started without requesting a result, unlike the level and option screens.
	owner.activity.startActivity(intent);
	owner.activity.overridePendingTransition(AnimationResources.menuEnter, AnimationResources.menuExit);
	}
}
