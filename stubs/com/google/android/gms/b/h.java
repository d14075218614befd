// Stand-in for the services library's loader of a remote creator: it looks the creator class up
// in the services package. No such package is on these machines, so the lookup throws.
package com.google.android.gms.b;

import android.content.Context;
import android.os.IBinder;

public abstract class h {
	final String className;

	protected h(String className) {
		this.className = className;
	}

	protected abstract Object a(IBinder binder);

	public final Object a(Context context) throws Exception {
		Context remote = context.createPackageContext("com.google.android.gms",
				Context.CONTEXT_INCLUDE_CODE | Context.CONTEXT_IGNORE_SECURITY);
		return a((IBinder) remote.getClassLoader().loadClass(className).newInstance());
	}
}
