/*
 * Web view for a WebG_EActivity that always loads one fixed download page with JavaScript on,
 * passes links to EnglishDownloadWebViewClient, and finishes the activity on back.
 */
package com.weltedor.mazead;

import android.content.Context;
import android.view.KeyEvent;
import android.webkit.WebView;

public final class EnglishDownloadWebView extends WebView
{
	WebG_EActivity activity;

	public EnglishDownloadWebView (Context contextParameter)
	{
		super(contextParameter);
		
		// Throws ClassCastException unless the context is a WebG_EActivity.
		this.activity = (WebG_EActivity)contextParameter;

		this.getSettings().setJavaScriptEnabled(true);

		this.loadUrl("http://www.app-vendor.example/apps/ge_download.htm");
		
		this.setWebViewClient(new EnglishDownloadWebViewClient(this, (byte)0));
	}

	@Override
	public final boolean onKeyDown (int keyCode, KeyEvent event)
	{
	   if ((keyCode == KeyEvent.KEYCODE_BACK) == true) 
	   {
		   this.activity.finish();
	   }

	   return super.onKeyDown(keyCode, event);
	}
}
