/*
 * WebView that shows a download page with JavaScript on and picks the page by screen size.
 * DownloadClient handles its link clicks.
 */
package com.weltedor.mazead;

import android.content.Context;
import android.view.Display;
import android.view.KeyEvent;
import android.view.WindowManager;
import android.webkit.WebSettings;
import android.webkit.WebView;

public final class DownloadView extends WebView {
    WebSActivity activity;

    public DownloadView(Context context) {
        super(context);
        this.activity = (WebSActivity) context;
        WebSettings settings = getSettings();
        settings.setJavaScriptEnabled(true);
        Display defaultDisplay = ((WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
        // The test uses the shorter side. A 1280x720 screen gives 720, which is above 560, so the
        // HD page loads; an 800x480 screen gives 480, so the standard page loads.
        int width = defaultDisplay.getWidth();
        int height = defaultDisplay.getHeight();
        // larger screens get the HD download page
        if ((height <= width ? height : width) > 560) {
            loadUrl("https://www.publisher.example/apps/downloadhd.htm");
        } else {
            loadUrl("https://www.publisher.example/apps/download.htm");
        }
        setWebViewClient(new DownloadClient(this, (byte) 0));
    }

    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back finishes the activity, and the key event still reaches the WebView's own handler.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            this.activity.finish();
        }
        return super.onKeyDown(keyCode, event);
    }
}
