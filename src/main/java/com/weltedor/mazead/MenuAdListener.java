/*
 * Ad event listener for the main menu whose only action is to show the ad popup through
 * showAdPopup once an ad loads; all other events are ignored.
 */
package com.weltedor.mazead;

import com.google.android.gms.ads.AdListener;

final class MenuAdListener extends AdListener
{
	final MainMenuView menuView;

	MenuAdListener (MainMenuView mainMenuView)
	{
		super();
		
		this.menuView = mainMenuView;
	}

	@Override
	public final void onAdClosed ()
	{
	}

	@Override
	public final void onAdFailedToLoad (int paramInt) 
	{
	}

	@Override
	public final void onAdLeftApplication () 
	{
	}

	@Override
	public final void onAdLoaded ()
	{
		// showAdPopup itself checks canShowAd, the AdView and the popup.
		this.menuView.showAdPopup();
	}

	@Override
	public final void onAdOpened ()
	{
	}
}
