/*
 * Ad listener whose only effect is setting the owner's adLoaded once the banner loads, which
 * showAdPopup checks before showing; the other callbacks do nothing.
 */
package com.weltedor.mazehd;

import com.google.android.gms.ads.AdListener;

final class AdLoadListener extends AdListener {
	
	final GameControls owner;
	
	AdLoadListener(GameControls controls) { owner = controls; }					
	
	@Override
	public final void onAdLoaded() { owner.adLoaded = true; }
	
	@Override
	public final void onAdFailedToLoad(int errorCode) {}
	
	@Override
	public final void onAdOpened() {}
	
	@Override
	public final void onAdClosed() {}
	
	@Override
	public final void onAdLeftApplication() {}	

}
