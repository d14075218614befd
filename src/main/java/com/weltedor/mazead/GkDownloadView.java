/*
 * WebView that loads a fixed download page with JavaScript enabled and finishes its activity on
 * Back. Link clicks go through GkDownloadClient.
 */
package com.weltedor.mazead;

import android.content.Context;
import android.view.KeyEvent;
import android.webkit.WebSettings;
import android.webkit.WebView;

public final class GkDownloadView extends WebView {
    WebG_KActivity activity;

    public GkDownloadView(Context context) {
        super(context);
        // The cast requires the view to be created from a WebG_KActivity; any other context throws
        // ClassCastException.
        this.activity = (WebG_KActivity) context;
        WebSettings settings = getSettings();
        settings.setJavaScriptEnabled(true);
        loadUrl("https://www.publisher.example/apps/gk_download.htm");
        setWebViewClient(new GkDownloadClient(this, (byte) 0));
    }

    @Override // android.webkit.WebView
    public final boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back closes the whole activity, and the event is still passed on to the WebView.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            this.activity.finish();
        }
        return super.onKeyDown(keyCode, event);
    }
}
