package com.weltedor.mazebd;

import android.content.DialogInterface;

/**
 * A no-op listener for the version dialog's OK button, needed only so the button can be added.
 */
final class DialogDismissListener implements DialogInterface.OnClickListener
{
	final VersionClickListener owner;

	DialogDismissListener(VersionClickListener owner)
	{
	   this.owner = owner;
	}

	// implementation of method defined in DialogInterface.OnClickListener
	public final void onClick(DialogInterface dialog, int which)
	{
	   // Do nothing and the dialogue will be dismissed automatically
	}
}
