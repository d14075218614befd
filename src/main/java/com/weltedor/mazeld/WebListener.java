/*
 * Opens the WebEActivity screen from the main menu's extra button, after the click sound when
 * sound is on.
 */
package com.weltedor.mazeld;

import android.content.Intent;
import android.view.View;

import com.weltedor.mazead.WebEActivity;

final class WebListener implements View.OnClickListener
{
	final MenuView owner;

	WebListener(MenuView view) {
		super();
		owner = view;
	}

	public final void onClick(View view)
	{
    	if(owner.soundEnabled)
    		MenuView.soundPlayer.play(MenuView.soundPlayer.clickSound);
    	Intent intent = new Intent(owner.activity.getApplicationContext(), WebEActivity.class);
    	owner.activity.startActivity(intent);
    	// Uses webExitAnim for the outgoing screen instead of the usual exit animation.
    	owner.activity.overridePendingTransition(AnimationResources.enterAnim, AnimationResources.webExitAnim);
	}
}
