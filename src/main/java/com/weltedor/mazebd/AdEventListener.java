/*
 * Reacts to ad lifecycle callbacks for the main menu; only a finished ad load does anything,
 * asking the menu to show its popup, and every other event is ignored.
 */
package com.weltedor.mazebd;

import com.google.android.gms.ads.AdListener;

final class AdEventListener extends AdListener
{
    final MainMenuView2 owner;

    AdEventListener(MainMenuView2 owner)
    {
        this.owner = owner;
    }

    public final void onAdOpened()
    {
    }

    public final void onAdClosed()
    {
    }

    public final void onAdLeftApplication()
    {
    }

    public final void onAdFailedToLoad(int errorCode)
    {
    }

    public final void onAdLoaded()
    {
        this.owner.showPopup();
    }
}
