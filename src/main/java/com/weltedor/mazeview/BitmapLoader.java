/*
 * Decodes a drawable resource and resizes it by Config.scale, so images match the scaled screen
 * and tile sizes.
 */
package com.weltedor.mazeview;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

public final class BitmapLoader {

    public static Bitmap loadScaledBitmap(Resources resources, int resourceId) {
        double scale = Config.scale;
        Bitmap scaled;
        // At exactly 1.0 the resource is decoded as is, with dithering. Any other scale decodes
        // first and then resizes, with fractions truncated: a 100 by 40 image at 1.5 becomes 150
        // by 60.
        if (scale == 1.0D) {
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inSampleSize = 1;
            options.inPurgeable = true;
            options.inDither = true;
            scaled = BitmapFactory.decodeResource(resources, resourceId, options);
        } else {
            Bitmap original = BitmapFactory.decodeResource(resources, resourceId);
            scaled = Bitmap.createScaledBitmap(original,
                    (int) (original.getWidth() * scale),
                    (int) (original.getHeight() * scale), true);
        }
        return scaled;
    }
}
