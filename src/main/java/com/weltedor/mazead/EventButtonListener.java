/*
 * Opens the event page activity, WebEActivity, from the main menu's extra button, after the click
 * sound when sound is enabled; it uses the event exit animation rather than the one the other menu
 * screens use.
 */
package com.weltedor.mazead;

import android.content.Intent;
import android.view.View;

final class EventButtonListener implements View.OnClickListener
{
	final MainMenuView menuView;

	EventButtonListener (MainMenuView mainMenuView)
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

		// 이벤트 창을 생성한다.
		Intent eventIntent = new Intent (this.menuView.activity.getApplicationContext(), WebEActivity.class);
		this.menuView.activity.startActivity(eventIntent);
		this.menuView.activity.overridePendingTransition (AnimationIds.enterAnimation, AnimationIds.exitEventAnimation); 
	}
}
