/*
 * Sets a DownloadWebView, created with this activity as context, as the whole screen and does
 * nothing more.
 */
package com.weltedor.mazead;

import android.app.Activity;
import android.os.Bundle;

/**
 * Web page screen showing DownloadWebView; Back closes it. Shared by all five games.
 */
public class WebGActivity extends Activity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(new DownloadWebView(this));
	}
}
