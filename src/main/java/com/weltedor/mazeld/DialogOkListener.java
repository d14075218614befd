/*
 * Handles the OK button of the version dialog; the click does nothing itself, and the standard
 * dialog button dismisses the dialog.
 */
package com.weltedor.mazeld;

import android.content.DialogInterface;

final class DialogOkListener
	implements DialogInterface.OnClickListener
{
	final VersionListener owner;

	DialogOkListener(VersionListener listener) {
		super();
		owner = listener;
	}

	public final void onClick(DialogInterface dialoginterface, int i)
	{
	}
}
