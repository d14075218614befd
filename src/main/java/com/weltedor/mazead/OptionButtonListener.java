/*
 * Opens ZOptionActivity for a result with request code 0 after the optional click sound, so the
 * main activity is notified when the options screen closes.
 */
package com.weltedor.mazead;

import android.content.Intent;
import android.view.View;

final class OptionButtonListener implements View.OnClickListener
{
	final MainMenuView menuView;

	OptionButtonListener (MainMenuView mainMenuView)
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
		
		// 옵션 창을 생성한다.
		Intent intent = new Intent(this.menuView.getContext(), ZOptionActivity.class);
		this.menuView.activity.startActivityForResult(intent, 0);
		this.menuView.activity.overridePendingTransition(AnimationIds.enterAnimation, AnimationIds.exitAnimation);
	}
}
