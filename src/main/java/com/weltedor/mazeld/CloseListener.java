/*
 * Closes the option screen: a click finishes the activity held by its OptionView.
 */
package com.weltedor.mazeld;

import android.view.View;

final class CloseListener
	implements View.OnClickListener
{
	final OptionView owner;

	CloseListener(OptionView view) {
		super();
		owner = view;
	}

	public final void onClick(View view)
	{
    	owner.activity.finish();
	}
}
