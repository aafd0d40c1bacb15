/*
 * Resolves a named image to a BitmapDrawable, preferring a copy under the app's files "images"
 * folder over the bundled asset of the same name. Both lookups use the same relative name, so a
 * name such as "a/b.png" resolves below "images" in each place.
 */
package com.norsazo.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;

/**
 * Images shipped with the market data, looked up by file name: first in the downloaded
 * "images" folder of the app's files, then in the "images" folder of the assets.
 */
public final class ImageUtils {
    public static final String IMAGES_DIR = "images";

    private ImageUtils() {
    }

    /** The image as a drawable, or null when the name is empty or no such image exists. */
    public static BitmapDrawable loadDrawable(Context context, String name) {
        if (context == null || name == null || name.isEmpty()) {
            return null;
        }
        Bitmap bitmap = null;
        File file = new File(new File(context.getFilesDir(), IMAGES_DIR), name);
        // When the downloaded file exists it wins and the assets are not tried. This holds even if
        // decodeFile returns null for it, and that null then becomes a null drawable.
        if (file.isFile()) {
            bitmap = BitmapFactory.decodeFile(file.getPath());
        } else {
            try (InputStream in = context.getAssets().open(IMAGES_DIR + "/" + name)) {
                bitmap = BitmapFactory.decodeStream(in);
            } catch (IOException e) {
                // A missing asset makes open throw, and that ends here as null.
                return null;
            }
        }
        return bitmap == null ? null : new BitmapDrawable(context.getResources(), bitmap);
    }

    /** Same as {@link #loadDrawable(Context, String)}. */
    public static BitmapDrawable getDrawable(Context context, String name) {
        return loadDrawable(context, name);
    }
}
