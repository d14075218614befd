// Stand-in for the services library's +1 button creator interface.
package com.google.android.gms.plus.a;

import com.google.android.gms.dynamic.IObjectWrapper;

public interface a {
	IObjectWrapper a(IObjectWrapper context, int size, int annotation, String url, int requestCode) throws Exception;
}
