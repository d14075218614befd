/*
 * Selects speed 3, the highest, on the option screen and notifies its activity.
 */
package com.weltedor.mazeld;

import android.view.View;

final class HighSpeedListener
	implements View.OnClickListener
{
	final OptionView owner;

	HighSpeedListener(OptionView view) {
		super();
		owner = view;
	}

	public final void onClick(View view)
	{
    	if(owner.soundEnabled)
    		MenuView.soundPlayer.play(MenuView.soundPlayer.clickSound);
    	owner.speed = 3;
    	// Uncheck the other two so exactly one speed button shows as selected.
    	owner.lowSpeedButton.setChecked(false);
    	owner.midSpeedButton.setChecked(false);
    	owner.highSpeedButton.setChecked(true);
    	owner.activity.onSpeedChanged();
	}
}
