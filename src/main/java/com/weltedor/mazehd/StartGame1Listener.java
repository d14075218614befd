/*
 * Opens ZGame1Activity from the main menu with request code 0 and the ENTER/EXIT transition. The
 * click sound plays first when the menu's soundOn is set.
 */
package com.weltedor.mazehd;

import android.content.Intent;
import android.view.View;

final class StartGame1Listener implements View.OnClickListener {
	
	final MainMenuLayout owner;
	
	StartGame1Listener(MainMenuLayout owner) {
		super();
		this.owner = owner;
	}

	public final void onClick(View view) {
		if(owner.soundOn) {
			SoundPlayer.play(SoundPlayer.CLICK);
		}
		final Intent intent = new Intent(owner.getContext(), ZGame1Activity.class);
		owner.activity.startActivityForResult(intent, 0);
		owner.activity.overridePendingTransition(AnimRes.ENTER, AnimRes.EXIT);	
	}

}
