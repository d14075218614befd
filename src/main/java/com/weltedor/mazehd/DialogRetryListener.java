/*
 * Dialog button listener that passes every click to the activity's onDialogConfirmed, ignoring
 * which dialog or which button fired it.
 */
package com.weltedor.mazehd;

import android.content.DialogInterface;

final class DialogRetryListener implements DialogInterface.OnClickListener {
    final ZGame2Activity activity;

    DialogRetryListener(ZGame2Activity activity) {
        this.activity = activity;
    }

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		activity.onDialogConfirmed();
	}
}
