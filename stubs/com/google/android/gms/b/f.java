// Stand-in for the services library's object wrapper: wraps an object to hand across, and unwraps it.
package com.google.android.gms.b;

public final class f {
	final Object object;

	f(Object object) {
		this.object = object;
	}

	public static f a(Object object) {
		return new f(object);
	}

	public static Object a(f wrapper) {
		return wrapper.object;
	}
}
