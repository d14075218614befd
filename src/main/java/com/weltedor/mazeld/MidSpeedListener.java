/*
 * Selects speed 2, the middle one, on the option screen and notifies its activity.
 */
package com.weltedor.mazeld;

import android.view.View;

final class MidSpeedListener
	implements View.OnClickListener
{
	final OptionView owner;

	MidSpeedListener(OptionView view) {
		super();
		owner = view;
	}

	public final void onClick(View view)
	{
    	if(owner.soundEnabled)
    		MenuView.soundPlayer.play(MenuView.soundPlayer.clickSound);
    	// 2 is also the value OptionView falls back to when no speed is stored.
    	owner.speed = 2;
    	owner.lowSpeedButton.setChecked(false);
    	owner.midSpeedButton.setChecked(true);
    	owner.highSpeedButton.setChecked(false);
    	owner.activity.onSpeedChanged();
	}
}
