/*
 * Opens the level selection activity from the main menu, playing the click sound first when sound
 * is on.
 */
package com.weltedor.mazeld;

import android.content.Intent;
import android.view.View;

final class LevelListener
	implements View.OnClickListener
{
	final MenuView owner;

	LevelListener(MenuView view) {
		super();
		owner = view;
	}

	public final void onClick(View view)
	{
    	if(owner.soundEnabled)
    		MenuView.soundPlayer.play(MenuView.soundPlayer.clickSound);
        Intent intent = new Intent(owner.getContext().getApplicationContext(), ZLevelActivity.class);
        // Started for a result with request code 0, so the menu activity's onActivityResult runs
        // when the level screen finishes.
        owner.activity.startActivityForResult(intent, 0);
        owner.activity.overridePendingTransition(AnimationResources.enterAnim, AnimationResources.exitAnim);
	}
}
