package com.q42.android.scrollingimageview;

import android.content.Context;
import android.graphics.Bitmap;

/**
 * Loads the bitmaps that ScrollingImageView draws.
 */
public interface c_2 {

    Bitmap a(Context context, int resourceId);
}
