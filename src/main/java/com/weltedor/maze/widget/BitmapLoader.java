/*
 * Loads a drawable resource as a Bitmap sized for ScreenConfig.scale, decoding it directly when
 * the scale is exactly 1.0 and otherwise decoding it and then making a filtered, resized copy.
 */
package com.weltedor.maze.widget;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

public final class BitmapLoader
{
    public static Bitmap loadBitmap(Resources res, int id) {
        Bitmap bitmap;
        if(ScreenConfig.scale==1.0) {
            BitmapFactory.Options options=new BitmapFactory.Options();
            options.inSampleSize=1;
            options.inPurgeable=true;
            options.inDither=true;
            bitmap=BitmapFactory.decodeResource(res, id,options);
        }
        else {
            bitmap=BitmapFactory.decodeResource(res, id);
            // The int casts truncate, so a 100x33 image at scale 1.1 becomes 110x36.
            bitmap=Bitmap.createScaledBitmap(bitmap, (int)(bitmap.getWidth()*ScreenConfig.scale), (int)(bitmap.getHeight()*ScreenConfig.scale), true);
        }
        return bitmap;
    }
}
