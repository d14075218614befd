package com.weltedor.mazewd;

import android.content.DialogInterface;

/**
 * Dialog button listener that calls startNewGame on the activity.
 */
final class DialogConfirmListener implements DialogInterface.OnClickListener {
    final ZGame2Activity activity;

    DialogConfirmListener(ZGame2Activity gameActivity) {
        activity = gameActivity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        activity.startNewGame();
    }
}
