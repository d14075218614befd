/*
 * Handles the OK button of the version dialog. An AlertDialog closes itself after a button press,
 * so nothing more happens here.
 */
package com.weltedor.mazewd;

import android.content.DialogInterface;

final class VersionDialogListener implements DialogInterface.OnClickListener {
	final VersionListener owner;

	VersionDialogListener(VersionListener view) {
		this.owner = view;
	}
	
    @Override
    public final void onClick(DialogInterface dialog, int which) {
    	
    }
}
