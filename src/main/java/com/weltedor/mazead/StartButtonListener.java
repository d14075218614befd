/*
 * Start button handler that calls the activity's startGame directly, without the click sound the
 * other menu buttons play.
 */
package com.weltedor.mazead;

import android.view.View;

final class StartButtonListener implements View.OnClickListener
{
	final MainMenuView menuView;

	StartButtonListener (MainMenuView mainMenuView)
	{
		super();
		
		this.menuView = mainMenuView;
	}

	@Override
	public final void onClick (View paramView)
	{
		// 게임을 시작한다.
		this.menuView.activity.startGame();
	}
}
