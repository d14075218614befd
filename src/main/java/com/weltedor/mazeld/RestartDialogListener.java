/*
 * Dialog button listener that restarts the game through the activity, whatever button index it
 * receives.
 */
package com.weltedor.mazeld;

import android.content.DialogInterface;

final class RestartDialogListener implements DialogInterface.OnClickListener {
    final ZGame2Activity activity;

    RestartDialogListener(ZGame2Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        activity.restartGame();
    }
}
