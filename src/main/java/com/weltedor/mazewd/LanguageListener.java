/*
 * Handles the main menu's language button. After an optional click sound, it opens one of two web
 * activities, chosen by the device language, with a fade transition.
 */
package com.weltedor.mazewd;

import android.content.Intent;
import android.view.View;

import java.util.Locale;

final class LanguageListener implements View.OnClickListener {
	final MainView owner;

	LanguageListener(MainView view) {
		this.owner = view;
	}
	
	@Override
	public final void onClick(View view) {
    	if (owner.soundOn) MainView.soundPlayer.play(MainView.soundPlayer.click);
    	
    	Locale current = owner.getResources().getConfiguration().locale;
    	
    	current.getDisplayCountry();
    	current.getCountry();
    	
    	// Only the language code "ko" picks WebG_KActivity; any other language falls through to
    	// WebG_EActivity.
    	if (current.getLanguage().equals("ko"))
    	{
	    	Intent intent = new Intent(owner.getContext(), com.weltedor.mazead.WebG_KActivity.class);
	    	// The fade override must follow startActivity to apply to this transition.
	    	owner.activity.startActivity(intent);
    		((ZPocketMazeActivity)owner.activity).overridePendingTransition(AnimationRes.fadeIn, AnimationRes.fadeOut);	    		
    	}
    	else
    	{
	    	Intent intent = new Intent(owner.getContext(), com.weltedor.mazead.WebG_EActivity.class);
	    	owner.activity.startActivity(intent);
    		((ZPocketMazeActivity)owner.activity).overridePendingTransition(AnimationRes.fadeIn, AnimationRes.fadeOut);	    		
    	}
    	
    }
}
