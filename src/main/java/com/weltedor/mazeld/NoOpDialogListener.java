/*
 * Dialog button listener whose onClick body is empty, so pressing that button runs no code of its
 * own.
 */
package com.weltedor.mazeld;

import android.content.DialogInterface;

final class NoOpDialogListener implements DialogInterface.OnClickListener {
    final ZGame2Activity activity;

    NoOpDialogListener(ZGame2Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
    }
}
