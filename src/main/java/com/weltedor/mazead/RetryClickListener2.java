/*
 * Dialog button listener that calls the game activity's retry method when clicked.
 */
package com.weltedor.mazead;

import android.content.DialogInterface;

final class RetryClickListener2 implements DialogInterface.OnClickListener {
    final ZGame1Activity activity;

    RetryClickListener2(ZGame1Activity activity) {
        this.activity = activity;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialog, int which) {
        // The dialog and the button index are ignored.
        this.activity.retry();
    }
}
