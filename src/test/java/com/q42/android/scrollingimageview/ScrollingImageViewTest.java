/*
 * Builds a ScrollingImageView from an attribute set, as layout inflation would, with the apple
 * drawable and a speed of 4px. It then measures, lays out and draws it twice on a recorded canvas
 * to check its height and where each copy of the image lands.
 */
package com.q42.android.scrollingimageview;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The example of ScrollingImageView: built from its ParallaxView attributes, as a layout does.
 */
@RunWith(RobolectricTestRunner.class)
public class ScrollingImageViewTest {

    @Test
    public void builtFromAttributesItDrawsARowThatMovesBySpeed() {
        AttributeSet attributes = Robolectric.buildAttributeSet()
                .addAttribute(R.attr.src, "@drawable/apple")
                .addAttribute(R.attr.speed, "4px")
                .build();
        ScrollingImageView view = new ScrollingImageView(RuntimeEnvironment.getApplication(), attributes);
        view.measure(View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        // The height is left unspecified so the view picks it; 128 matches the 128-pixel step
        // between copies asserted below.
        assertEquals(128, view.getMeasuredHeight());
        view.layout(0, 0, 300, 128);

        Canvas canvas = new Canvas(Bitmap.createBitmap(300, 128, Bitmap.Config.ARGB_8888));
        view.draw(canvas);
        view.draw(canvas);
        String apple = "Bitmap for resource:com.norrerio.kidzabc:drawable/apple";
        // Each draw covers the 300-pixel width with three copies, since two reach only 256. The
        // second draw starts 4 pixels further left, at -4, 124 and 252: one speed step.
        assertEquals("Bitmap (300 x 128)\n" + apple + "\n" + apple + " at (128,0)\n" + apple + " at (256,0)\n"
                + apple + " at (-4,0)\n" + apple + " at (124,0)\n" + apple + " at (252,0)",
                shadowOf(canvas).getDescription());
    }
}
