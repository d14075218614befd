/*
 * Opens the notice web screen from the option screen after the click sound, when sound is on;
 * unlike the menu buttons, it sets no custom transition animation.
 */
package com.weltedor.mazeld;

import android.content.Intent;
import android.view.View;

import com.weltedor.mazead.WebNoticeActivity;

final class NoticeListener
	implements View.OnClickListener
{
	final OptionView owner;

	NoticeListener(OptionView view) {
		super();
		owner = view;
	}

	public final void onClick(View view)
	{
    	if(owner.soundEnabled)
    		MenuView.soundPlayer.play(MenuView.soundPlayer.clickSound);
    	Intent intent = new Intent(owner.getContext(), WebNoticeActivity.class);
    	owner.activity.startActivity(intent);
	}
}
