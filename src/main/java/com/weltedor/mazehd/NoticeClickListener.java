/*
 * Opens the notice web screen from the options page, playing the shared click first when the
 * layout's sound flag is on; no transition animation is overridden.
 */
package com.weltedor.mazehd;

import android.content.Intent;
import android.view.View;
import com.weltedor.mazead.WebNoticeActivity;

final class NoticeClickListener implements View.OnClickListener {
	final OptionLayout owner;
	
	NoticeClickListener(OptionLayout owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View v) {
		if (owner.soundOn == true) {
			MainMenuLayout2.sharedSoundPlayer.play(
					MainMenuLayout2.sharedSoundPlayer.click
					);
		}

		Intent i = new Intent(owner.getContext(), WebNoticeActivity.class);
		owner.activity.startActivity(i);	
	}				
}
