/*
 * Web view for WebEActivity that loads one of two event pages by language, passes links to
 * EventWebViewClient, and finishes its activity when back is pressed.
 */
package com.weltedor.mazead;

import android.content.Context;
import android.view.KeyEvent;
import android.webkit.WebView;

import java.util.Locale;

public final class EventWebView extends WebView
{
	WebEActivity activity;

	public EventWebView (Context contextParameter)
	{
		super(contextParameter);
		
		this.activity = (WebEActivity)contextParameter;
		
		this.getSettings().setJavaScriptEnabled(true);

		// Uses Locale.getDefault(), whereas DownloadButtonListener reads the resources
		// configuration; only the language code exactly "ko" loads the first page.
		Locale defaultLocale = Locale.getDefault();
		String language = defaultLocale.getLanguage();
		
		if (language.equals("ko") == true)
		{
			this.loadUrl("http://www.app-vendor.example/apps/event_kor.htm");
		}
		else
		{
			this.loadUrl("http://www.app-vendor.example/apps/event_eng.htm");
		}
		
		this.setWebViewClient(new EventWebViewClient(this, (byte)0));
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
