/*
 * Ad listener that passes the close event to the game activity's onAdDismissed handler.
 */
package com.weltedor.mazead;

import com.google.android.gms.ads.AdListener;

final class AdClosedListener2 extends AdListener {
    final ZGame1Activity activity;

    AdClosedListener2(ZGame1Activity activity) {
        this.activity = activity;
    }

    /**
     * Other ad callbacks keep the AdListener defaults.
     */
    @Override // com.google.android.gms.ads.AdListener
    public final void onAdClosed() {
        this.activity.onAdDismissed();
    }
}
