/*
 * Forwards the ads library's ad-closed callback to the owning activity's handleAdClosed method,
 * with no other work.
 */
package com.weltedor.mazehd;

import com.google.android.gms.ads.AdListener;

final class AdClosedListener extends AdListener {
    final ZGame2Activity activity;

    AdClosedListener(ZGame2Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void onAdClosed() {
        activity.handleAdClosed();
    }
}
