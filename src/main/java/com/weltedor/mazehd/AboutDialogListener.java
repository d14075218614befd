/*
 * Handles the about dialog's OK button; its click body is empty, so a tap only does the dialog's
 * standard dismissal.
 */
package com.weltedor.mazehd;

import android.content.DialogInterface;

final class AboutDialogListener implements DialogInterface.OnClickListener {
	final AboutClickListener owner;
	
	AboutDialogListener(AboutClickListener owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(DialogInterface dialogInterface, int i) {
	}
}
