package com.weltedor.mazewd;

import com.google.android.gms.ads.AdListener;

/**
 * Calls onAdDismissed on the activity when the ad is closed.
 */
final class AdClosedListener extends AdListener {
    final ZGame2Activity activity;

    AdClosedListener(ZGame2Activity gameActivity) {
        activity = gameActivity;
    }

    /**
     * Only closing is handled; other ad events keep AdListener's default behaviour.
     */
    @Override
    public final void onAdClosed() {
        activity.onAdDismissed();
    }
}
