// Stand-in for the services library's binder adapter of the +1 button creator.
package com.google.android.gms.plus.a;

import android.os.IBinder;
import android.os.IInterface;

public final class b {
	static final String DESCRIPTOR = "com.google.android.gms.plus.internal.IPlusOneButtonCreator";

	public static a a(IBinder binder) {
		IInterface local = binder == null ? null : binder.queryLocalInterface(DESCRIPTOR);
		return local instanceof a ? (a) local : null;
	}
}
