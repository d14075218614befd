/*
 * Dialog click listener that calls retry on its activity whichever button was pressed, since the
 * which argument is ignored.
 */
package com.weltedor.mazead;

import android.content.DialogInterface;

final class RetryDialogListener implements DialogInterface.OnClickListener {
    final ZGame2Activity activity;

    RetryDialogListener(ZGame2Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which)
    {
    	this.activity.retry();
    }
}
