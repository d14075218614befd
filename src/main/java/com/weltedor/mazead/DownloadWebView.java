/*
 * Web view hosted by a WebGActivity: it turns JavaScript on, loads one of two download pages
 * chosen by the display's shorter side, and passes link clicks to DownloadWebViewClient. Pressing
 * back finishes the host activity.
 */
package com.weltedor.mazead;

import android.content.Context;
import android.view.Display;
import android.view.KeyEvent;
import android.view.WindowManager;
import android.webkit.WebView;

public final class DownloadWebView extends WebView
{
	WebGActivity activity;

	public DownloadWebView (Context contextParameter)
	{
		super(contextParameter);
		
		// The context must be a WebGActivity; any other context makes this cast throw
		// ClassCastException.
		this.activity = (WebGActivity)contextParameter;
		
		this.getSettings().setJavaScriptEnabled(true);

		int width;
		int height;
		int minimum;
		
		WindowManager windowManager = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
		Display display = windowManager.getDefaultDisplay();
		   
		width = display.getWidth();
		height = display.getHeight();
		minimum = (width <= height) ? width : height;
			
		// A shorter side of up to 560 px picks the first page: an 800x480 display gives 480 and
		// the first page, while 1280x720 gives 720 and the second.
		if (minimum <= 560)
		{
			this.loadUrl("http://www.app-vendor.example/apps/google_download.htm");
		}
		else
		{
			this.loadUrl("http://www.app-vendor.example/apps/google_downloadhd.htm");
		}
		
		this.setWebViewClient(new DownloadWebViewClient(this, (byte)0));
	}

	@Override
	public final boolean onKeyDown (int keyCode, KeyEvent event)
	{
	   // Back finishes the activity, and the key is still passed to WebView so its default
	   // handling runs as well.
	   if ((keyCode == KeyEvent.KEYCODE_BACK) == true) 
	   {
		   this.activity.finish();
	   }

	   return super.onKeyDown(keyCode, event);
	}
}
