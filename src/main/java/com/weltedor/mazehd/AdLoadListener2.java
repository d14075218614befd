/*
 * Ad listener for a GameLayout that reacts only to a successful load; every other callback is
 * empty.
 */
package com.weltedor.mazehd;

import com.google.android.gms.ads.AdListener;

final class AdLoadListener2 extends AdListener {

  final GameLayout owner;
  
  AdLoadListener2(GameLayout owner) {
    super();
    this.owner = owner;
  }
  @Override
  public final void onAdClosed() {}
  @Override
  public final void onAdFailedToLoad(int errorCode) {}
  @Override
  public final void onAdLeftApplication() {}
  @Override
  public final void onAdLoaded() {
    // showAdPopup shows the banner popup only after this flag is true.
    owner.adLoaded = true;
  }
  @Override
  public final void onAdOpened() {}
  
}
