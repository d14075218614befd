/*
 * Opens the ranking screen, ZRankActivity, with a plain startActivity after the optional click
 * sound; unlike the level and option screens, no result comes back.
 */
package com.weltedor.mazead;

import android.content.Intent;
import android.view.View;

final class RankButtonListener implements View.OnClickListener
{
	final MainMenuView menuView;

	RankButtonListener (MainMenuView mainMenuView)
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

		// 순위 창을 생성한다.
		Intent intent = new Intent(this.menuView.getContext(), ZRankActivity.class);
		this.menuView.activity.startActivity(intent);
		this.menuView.activity.overridePendingTransition(AnimationIds.enterAnimation, AnimationIds.exitAnimation);
	}
}
