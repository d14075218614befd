/*
 * Closes the options screen by finishing the activity that owns the panel when its close button is
 * tapped.
 */
package com.weltedor.mazebd;

import android.view.View;

final class CloseClickListener implements View.OnClickListener
{
	final OptionPanel owner;

	CloseClickListener(OptionPanel owner)
	{
	this.owner = owner;
	}

	public final void onClick(View v)
	{
	// Close the view        
	owner.activity.finish();
	}
}
