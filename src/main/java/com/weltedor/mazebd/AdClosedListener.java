/*
 * Forwards the ad SDK's close event to the activity, which resumes through its afterAdClosed
 * method.
 */
package com.weltedor.mazebd;

import com.google.android.gms.ads.AdListener;

final class AdClosedListener extends AdListener
{
    final ZGame2Activity activity;

    AdClosedListener(ZGame2Activity zgame2activity)
    {
        activity = zgame2activity;
    }

    public final void onAdClosed()
    {
        activity.afterAdClosed();
    }
}
