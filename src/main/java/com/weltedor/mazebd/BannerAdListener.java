package com.weltedor.mazebd;

import com.google.android.gms.ads.AdListener;

/**
 * Only a successful load has an effect. It sets adLoaded so showBanner will display the banner;
 * failures leave the flag false.
 */
final class BannerAdListener extends AdListener
{	
    final MainMenuView menu;
    
    BannerAdListener(final MainMenuView menu) {
        this.menu = menu;
    }
    
    @Override
    public final void onAdClosed() {
    }
    
    @Override
    public final void onAdFailedToLoad(final int n) {
    }
    
    @Override
    public final void onAdLeftApplication() {
    }
    
    @Override
    public final void onAdLoaded() {
        menu.adLoaded = true;
    }
    
    @Override
    public final void onAdOpened() {
    }

}
