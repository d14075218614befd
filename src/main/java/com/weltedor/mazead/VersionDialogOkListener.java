/*
 * OK handler for the version dialog; onClick is empty because AlertDialog already dismisses itself
 * when one of its buttons is clicked.
 */
package com.weltedor.mazead;

import android.content.DialogInterface;

final class VersionDialogOkListener implements DialogInterface.OnClickListener
{
	final VersionClickListener versionListener;

	VersionDialogOkListener (VersionClickListener versionClickListener)
	{
		super();
		
		this.versionListener = versionClickListener;
	}

	@Override
	public final void onClick (DialogInterface dialog, int which)
	{
	}
}
