/*
 * Web view client for DownloadWebView that hands every navigation to another app through an
 * ACTION_VIEW intent, and loads the link in place only when that activity cannot be started.
 */
package com.weltedor.mazead;

import android.content.Intent;
import android.net.Uri;
import android.webkit.WebView;
import android.webkit.WebViewClient;

final class DownloadWebViewClient extends WebViewClient
{
	final DownloadWebView webView;
	
	private DownloadWebViewClient (DownloadWebView downloadWebViewParameter)
	{
		super();
		
		this.webView = downloadWebViewParameter;
	}

	DownloadWebViewClient (DownloadWebView downloadWebViewParameter, byte unused)
	{
		this(downloadWebViewParameter);
	}
	
    @Override
    public final void onPageFinished (WebView view, String url) 
    {
    	super.onPageFinished(view, url);
    }

    @Override
    public final void onReceivedError (WebView view, int errorCode, String description, String failingUrl) 
    {
    }
    
    @Override
    public final boolean shouldOverrideUrlLoading (WebView view, String url) 
    {
    	try
    	{    		
            Intent i = new Intent (Intent.ACTION_VIEW, Uri.parse(url));  
            
            // Started from the web view's host activity; if parsing or startActivity throws, for
            // example when nothing handles the link, the catch loads it in the same view.
            this.webView.activity.startActivity(i);
    	}
    	catch (Exception ex)
    	{
    		view.loadUrl(url);
    	}
        
        // Returning true stops the WebView from loading the link itself in either case.
        return true;
    }
}
