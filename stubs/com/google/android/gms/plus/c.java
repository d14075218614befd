// Stand-in for the services library's local +1 button: a plain "+1" button.
package com.google.android.gms.plus;

import android.content.Context;
import android.widget.Button;

public class c extends Button {
	public c(Context context, int size) {
		super(context);
		setText("+1");
	}
}
