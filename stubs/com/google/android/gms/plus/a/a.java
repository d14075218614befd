// Stand-in for the services library's +1 button creator interface.
package com.google.android.gms.plus.a;

import com.google.android.gms.b.f;

public interface a {
	f a(f context, int size, int annotation, String url, int requestCode) throws Exception;
}
