/*
 * Decodes a drawable resource into a Bitmap sized by the global Settings.scale. At exactly 1.0 it
 * decodes unscaled with dithering; any other factor decodes first and then resizes with filtering.
 */
package com.weltedor.mazeengine;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

public final class BitmapLoader {
	
	public static Bitmap loadScaled( Resources res, final int resource_id ) {
		Bitmap result;
		
		// default case, i.e. no scaling performed
		if ( Settings.scale == 1.0 ) {
			BitmapFactory.Options options = new BitmapFactory.Options();
			options.inSampleSize = 1;
			options.inPurgeable = true;
			options.inDither = true;
			
			result = BitmapFactory.decodeResource( res, resource_id, options );
		}
		else {
			result = BitmapFactory.decodeResource( res, resource_id );	
			// The cast truncates, so at scale 2.2 a 100 by 50 bitmap becomes 220 by 110.
			result = Bitmap.createScaledBitmap( result, 
					(int)(Settings.scale * result.getWidth()), 
					(int)(Settings.scale * result.getHeight()), 
					true );	
		}
		
		return result;
	}
}
