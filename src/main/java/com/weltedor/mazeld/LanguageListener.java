/*
 * Opens a web screen chosen by the device language. A click plays the click sound if sound is
 * enabled and reads the locale from the view's resources. It starts WebG_KActivity when the
 * language code is "ko" and WebG_EActivity for any other language, using the language transition
 * animations.
 */
package com.weltedor.mazeld;

import android.content.Intent;
import android.view.View;

import java.util.Locale;

import com.weltedor.mazead.WebG_EActivity;
import com.weltedor.mazead.WebG_KActivity;

final class LanguageListener
	implements View.OnClickListener
{
	final MenuView owner;

	LanguageListener(MenuView view) {
		super();
		owner = view;
	}

	public final void onClick(View view)
	{
    	if(owner.soundEnabled)
    		MenuView.soundPlayer.play(MenuView.soundPlayer.clickSound);
    	Locale locale = owner.getResources().getConfiguration().locale;
    	locale.getDisplayCountry();

    	locale.getCountry();

    	// Only the language code decides, so a "ko" locale in any country takes this branch.
    	if(locale.getLanguage().equals("ko"))
    	{
    		Intent intent = new Intent(owner.getContext(), WebG_KActivity.class);
    		owner.activity.startActivity(intent);
    		// overridePendingTransition must come right after startActivity to apply to this
    		// transition.
    		owner.activity.overridePendingTransition(AnimationResources.languageEnterAnim, AnimationResources.languageExitAnim);
    	} else
    	{
    		Intent intent = new Intent(owner.getContext(), WebG_EActivity.class);
    		owner.activity.startActivity(intent);
    		owner.activity.overridePendingTransition(AnimationResources.languageEnterAnim, AnimationResources.languageExitAnim);
    	}
	}
}
