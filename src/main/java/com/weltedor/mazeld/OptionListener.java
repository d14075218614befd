/*
 * Opens the option screen from the main menu with the slide animations, playing the click sound
 * first if sound is on.
 */
package com.weltedor.mazeld;

import android.content.Intent;
import android.view.View;

final class OptionListener
	implements View.OnClickListener
{
	final MenuView owner;

	OptionListener(MenuView view) {
		super();
		owner = view;
	}

	public final void onClick(View view)
	{
    	if(owner.soundEnabled)
    		MenuView.soundPlayer.play(MenuView.soundPlayer.clickSound);
        Intent intent = new Intent(owner.getContext(), ZOptionActivity.class);
        // Shares request code 0 with the level screen, so the code alone does not tell the two
        // results apart.
        owner.activity.startActivityForResult(intent, 0);
        owner.activity.overridePendingTransition(AnimationResources.enterAnim, AnimationResources.exitAnim);
	}
}
