/*
 * Dialog button callback that keeps the game activity but takes no action when clicked.
 */
package com.weltedor.mazewd;

import android.content.DialogInterface;

/**
 * Dialog button listener that does nothing.
 */
final class DialogCancelListener implements DialogInterface.OnClickListener {
    final ZGame2Activity activity;

    DialogCancelListener(ZGame2Activity gameActivity) {
        activity = gameActivity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
    }
}
