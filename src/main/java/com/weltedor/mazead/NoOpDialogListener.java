/*
 * Dialog click listener whose onClick ignores the dialog and the button and makes no call on its
 * activity.
 */
package com.weltedor.mazead;

import android.content.DialogInterface;

final class NoOpDialogListener implements DialogInterface.OnClickListener {
    final ZGame2Activity activity;

    NoOpDialogListener(ZGame2Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which)
    {
    }
}
