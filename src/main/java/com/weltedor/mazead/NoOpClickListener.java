/*
 * Dialog button listener for the game activity; its click handler takes no action of its own.
 */
package com.weltedor.mazead;

import android.content.DialogInterface;

final class NoOpClickListener implements DialogInterface.OnClickListener {
    final ZGame1Activity activity;

    NoOpClickListener(ZGame1Activity activity) {
        this.activity = activity;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialog, int which) {
    }
}
