/*
 * Dialog button listener whose click callback is empty, so the press triggers no action beyond the
 * dialog's own handling.
 */
package com.weltedor.mazehd;

import android.content.DialogInterface;

final class DialogDismissListener implements DialogInterface.OnClickListener {
    final ZGame2Activity activity;

    DialogDismissListener(ZGame2Activity activity) {
        this.activity = activity;
    }

	@Override
	public final void onClick(DialogInterface arg0, int arg1) {
	}
}
