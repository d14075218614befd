/*
 * Opens WebNoticeActivity from the options panel, playing the click sound first when the panel's
 * sound setting is on; unlike the menu listeners it sets no transition animation.
 */
package com.weltedor.mazebd;

import android.content.Intent;
import android.view.View;

import com.weltedor.mazead.WebNoticeActivity;

final class NoticeClickListener implements View.OnClickListener
{
	final OptionPanel owner;
	
	NoticeClickListener(OptionPanel owner)
	{
		this.owner = owner;
	}
	
	public final void onClick(View v)
	{
		if(this.owner.soundOn)
		{
			MainMenuView2.soundPlayer.play(SoundEffects.clickSound);
		}
		
		//Activity intent
		Intent intent = new Intent(this.owner.getContext(), WebNoticeActivity.class);
		this.owner.activity.startActivity(intent);
	}
}
