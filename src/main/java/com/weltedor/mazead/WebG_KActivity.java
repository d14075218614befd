/*
 * The screen is one GkDownloadView built on this activity; onCreate sets it and nothing else.
 */
package com.weltedor.mazead;

import android.app.Activity;
import android.os.Bundle;

/**
 * Web page screen showing GkDownloadView; Back closes it. Shared by all five games.
 */
public class WebG_KActivity extends Activity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(new GkDownloadView(this));
	}
}
