package com.q42.android.scrollingimageview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

/**
 * The default bitmap loader: decodes the drawable resource.
 */
public class b_2 implements c_2 {

    @Override
    public Bitmap a(Context context, int resourceId) {
        return BitmapFactory.decodeResource(context.getResources(), resourceId);
    }
}
