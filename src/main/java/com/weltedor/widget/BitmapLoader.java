/*
 * Decodes a drawable resource into a Bitmap, resized by the global ScreenConfig.scale factor.
 */
package com.weltedor.widget;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

public final class BitmapLoader {
	public static Bitmap loadScaled(Resources resources, int drawableID) {
		Bitmap bmp;
		// Scaling runs whenever the factor is not exactly 1; with the default 3, a 20x30 image
		// comes back as 60x90, with sizes truncated to int.
		boolean scale = (ScreenConfig.scale == 1)? false : true;
		if(scale){
			Bitmap originalBMP = BitmapFactory.decodeResource(resources, drawableID);
			int width = (int)(originalBMP.getWidth() * ScreenConfig.scale);
			int height = (int)(originalBMP.getHeight() * ScreenConfig.scale);		
			bmp = Bitmap.createScaledBitmap(originalBMP, width, height, true);
		} else {
			BitmapFactory.Options options = new BitmapFactory.Options();
			options.inSampleSize = 1;
			options.inPurgeable = true;
			options.inDither = true;
			bmp = BitmapFactory.decodeResource(resources, drawableID, options);
		}
		
		return bmp;
	}
}
