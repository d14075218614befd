/*
 * Relays the Google Mobile Ads closed event to the activity it was built with by calling that
 * activity's onAdDismissed.
 */
package com.weltedor.mazead;

import com.google.android.gms.ads.AdListener;

final class AdClosedListener extends AdListener {
    final ZGame2Activity activity;

    AdClosedListener(ZGame2Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void onAdClosed() {
    	this.activity.onAdDismissed();
    }
}
