/*
 * Calls d.a with the application context and zero ints, first with a URL and then with null, and
 * expects each time a com.google.android.gms.plus.c that, read as a Button, shows the text "+1".
 */
package com.google.android.gms.plus.a;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.Button;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class dTest {

	@Test
	public void givesTheLocalButtonWithAndWithoutUrl() {
		for (String url : new String[] {"https://www.publisher.example/", null}) {
			View view = d.a(RuntimeEnvironment.getApplication(), 0, 0, url, 0);
			assertTrue(view instanceof com.google.android.gms.plus.c);
			assertEquals("+1", ((Button) view).getText().toString());
		}
	}
}
