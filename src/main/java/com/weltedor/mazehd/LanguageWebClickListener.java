/*
 * Opens a guide web screen chosen by the device's language, after the click sound when the owner's
 * sound flag is on. Both screens open with the guide enter and exit animations.
 */
package com.weltedor.mazehd;

import android.content.Intent;
import android.content.res.Configuration;
import android.view.View;

import java.util.Locale;
import com.weltedor.mazead.WebG_EActivity;
import com.weltedor.mazead.WebG_KActivity;

final class LanguageWebClickListener implements View.OnClickListener {
	final MainMenuLayout2 owner;

	LanguageWebClickListener(MainMenuLayout2 owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View v) {
		if (owner.soundEnabled == true) {
			owner.sharedSoundPlayer.play(
					owner.sharedSoundPlayer.click
					);
		}

		Configuration c = owner.getResources().getConfiguration(); 
		Locale l = c.locale; 

		String country = l.getDisplayCountry();
		String countryId = l.getCountry();  // KR
		String lang = l.getLanguage();  // 언어코드 (ko, en)

		// Only the language code decides the branch; the country values read above are unused
		// here. So a device set to "ko" in any country opens the Korean screen, and "en" or any
		// other code takes the else branch.
		if (lang.equals("ko") == true) {
			// build intent
			Intent i = new Intent(owner.getContext(), WebG_KActivity.class);

			// start activity
			owner.activity.startActivity(i);

			// override transaction
			owner.activity.overridePendingTransition(
					AnimRes.guideEnter, AnimRes.guideExit
					);
		} else {
			// build intent
			Intent i = new Intent(owner.getContext(), WebG_EActivity.class);

			// start activity
			owner.activity.startActivity(i);

			// override transaction
			owner.activity.overridePendingTransition(
					AnimRes.guideEnter, AnimRes.guideExit
					);
		}
	}
}
