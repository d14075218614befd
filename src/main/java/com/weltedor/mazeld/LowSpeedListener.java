/*
 * Selects speed 1, the lowest, on the option screen and notifies its activity.
 */
package com.weltedor.mazeld;

import android.view.View;

final class LowSpeedListener
	implements View.OnClickListener
{
	final OptionView owner;

	LowSpeedListener(OptionView view) {
		super();
		owner = view;
	}

	public final void onClick(View view)
	{
    	if(owner.soundEnabled)
    		MenuView.soundPlayer.play(MenuView.soundPlayer.clickSound);
    	owner.speed = 1;
    	// Check only the low button so exactly one speed button shows as selected.
    	owner.lowSpeedButton.setChecked(true);
    	owner.midSpeedButton.setChecked(false);
    	owner.highSpeedButton.setChecked(false);
    	owner.activity.onSpeedChanged();
	}
}
