/*
 * Decodes a drawable resource into a bitmap sized by the global GameConfig.scale factor.
 */
package com.weltedor.maze.ui;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

public final class BitmapLoader
{
    public static Bitmap loadScaledBitmap(Resources resources, int resId)
    {
        Bitmap bitmap;
        // Scale 1.0 decodes once at the decoded size. Any other scale decodes and then resizes
        // with filtering, truncating each side; for example, scale 0.5 turns a 100x60 bitmap into
        // 50x30.
        if (GameConfig.scale == 1.0D)
        {
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inSampleSize = 1;
            options.inPurgeable = true;
            options.inDither = true;
            bitmap = BitmapFactory.decodeResource(resources, resId, options);
        }
        else
        {
            Bitmap original = BitmapFactory.decodeResource(resources, resId);
            bitmap = Bitmap.createScaledBitmap(original, (int)(GameConfig.scale * original.getWidth()), (int)(GameConfig.scale * original.getHeight()), true);
        }
        return bitmap;
    }
}
