/*
 * Handles the main menu's download button: plays the click sound when sound is on, then opens one
 * of two web activities chosen by the UI language and slides it in with the web enter and exit
 * animations.
 */
package com.weltedor.mazead;

import android.content.Intent;
import android.view.View;

import java.util.Locale;

final class DownloadButtonListener implements View.OnClickListener
{
	final MainMenuView menuView;

	DownloadButtonListener (MainMenuView mainMenuView)
	{
		super();

		this.menuView = mainMenuView;
	}

	@Override
	public final void onClick (View paramView)
	{
		if (this.menuView.soundEnabled == true)
		{
			SoundEffects.play(SoundEffects.clickSound);
		}

		// 다운로드 창을 생성한다.
		Locale locale = menuView.getResources().getConfiguration().locale;
		String country = locale.getDisplayCountry();
		String language = locale.getCountry();
		String languageCode = locale.getLanguage();

		// The locale comes from the resources configuration, not Locale.getDefault(); only a
		// language code of exactly "ko" opens WebG_KActivity, and every other code goes to
		// WebG_EActivity.
		if (languageCode.equals("ko") == true)
		{
			Intent downloadIntent = new Intent (this.menuView.getContext(), WebG_KActivity.class);
			this.menuView.activity.startActivity(downloadIntent);
			this.menuView.activity.overridePendingTransition (AnimationIds.enterWebAnimation, AnimationIds.exitWebAnimation);
		}
		else
		{
			Intent downloadIntent = new Intent (this.menuView.getContext(), WebG_EActivity.class);
			this.menuView.activity.startActivity(downloadIntent);
			this.menuView.activity.overridePendingTransition (AnimationIds.enterWebAnimation, AnimationIds.exitWebAnimation);
		}
	}
}
