/*
 * Ad listener that hands control back to the activity by calling resumeAfterAd once an ad is
 * closed.
 */
package com.weltedor.mazeld;

import com.google.android.gms.ads.AdListener;

final class AdClosedListener extends AdListener {
    final ZGame2Activity activity;

    AdClosedListener(ZGame2Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void onAdClosed() {
        activity.resumeAfterAd();
    }
}
