/*
 * Launches the second game from the menu: plays a click if sound is on, starts ZGame2Activity for
 * a result with request code 0, and applies the custom transition animations.
 */
package com.weltedor.mazeld;

import android.content.Intent;
import android.view.View;

final class Game2ClickListener implements View.OnClickListener
{
	final MenuLayout menu;

	Game2ClickListener(MenuLayout menu)
	{
		this.menu = menu;
	}

	@Override
	public final void onClick(View v)
	{
		if (menu.soundOn)
		{
			MenuView.soundPlayer.play(SoundEffects.CLICK);
		}

		Intent intent = new Intent(menu.getContext(), ZGame2Activity.class);
		menu.activity.startActivityForResult(intent, 0);
		menu.activity.overridePendingTransition(AnimationResources.activityEnter, AnimationResources.activityExit);
	}
}
