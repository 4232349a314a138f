/*
 * A View that scrolls a horizontal row of bitmaps taken from the src attribute, either one image
 * or a typed array of images with optional per-image repeat counts from randomness. The
 * constructor fills bitmaps, builds bitmapSequence as sceneLength random indexes into it, and
 * starts scrolling when initialState is 0. Each onDraw skips tiles that have fully left the view,
 * tiles bitmaps from scrollOffset across the clip width, then moves the offset by |speed| and
 * requests another frame. A negative speed mirrors tile positions so the scene runs the other way.
 */
package com.q42.android.scrollingimageview;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Random;

public class ScrollingImageView extends View {
    public static c_2 bitmapLoader = new b_2();
    private float speed;
    private List<Bitmap> bitmaps;
    private float scrollOffset;
    private int maxBitmapHeight;
    private int[] bitmapSequence;
    private int sequenceIndex = 0;
    private Rect clipBounds = new Rect();

    private boolean scrolling;

    public ScrollingImageView(Context context, AttributeSet attrs) {
        super(context, attrs);

        this.scrollOffset = 0;

        TypedArray atts = context.obtainStyledAttributes(attrs, ParallaxViewAttributes.ParallaxView, 0, 0);
        int initialState;
        try {

            initialState = atts.getInt(ParallaxViewAttributes.ParallaxView_initialState, 0);

            // getDimension returns pixels, so speed is a pixel step per frame.
            this.speed = atts.getDimension(ParallaxViewAttributes.ParallaxView_speed, 10);

            int sceneLength = atts.getInt(ParallaxViewAttributes.ParallaxView_sceneLength, 1000);

            // An optional int-array resource of repeat counts, one per image; without it,
            // randomness stays empty and each image counts once.
            int randomnessId = atts.getResourceId(ParallaxViewAttributes.ParallaxView_randomness, 0);
            int[] randomness = {};
            if (randomnessId > 0) {
                randomness = getResources().getIntArray(randomnessId);
            }

            int srcType = 0;

            // In edit mode src is loaded as a single image, skipping the typed-array path.
            if (isInEditMode()) {
                srcType = TypedValue.TYPE_STRING; // treat src as a single image in edit mode
            } else {
                srcType = atts.peekValue(ParallaxViewAttributes.ParallaxView_src).type;
            }

            if (srcType == TypedValue.TYPE_REFERENCE) {
                int scViewSrc = atts.getResourceId(ParallaxViewAttributes.ParallaxView_src, 0);
                TypedArray bitmapRefs = getResources().obtainTypedArray(scViewSrc);
                try {

                    // The sum only sizes the list up front; the real size is the sum of max(1,
                    // count) per image.
                    int totalRandomness = 0;
                    for (int r : randomness) {
                        totalRandomness += r;
                    }
                    bitmaps = new ArrayList<>(Math.max(bitmapRefs.length(), totalRandomness));
                    for (int i = 0; i < bitmapRefs.length(); i++) {
                        // For images {A,B,C} with randomness {2,0,1}, the repeats are 2, 1 and 1,
                        // giving [A,A,B,C], so A is drawn about twice as often.
                        int repeats = 1;
                        if (randomness.length > 0 && i < randomness.length) {
                            repeats = Math.max(1, randomness[i]);
                        }

                        Bitmap bitmap = bitmapLoader.a(getContext(), bitmapRefs.getResourceId(i, 0));
                        for (int j = 0; j < repeats; j++) {
                            bitmaps.add(bitmap);
                        }
                        maxBitmapHeight = Math.max(bitmap.getHeight(), maxBitmapHeight);
                    }

                    Random random = new Random();

                    // Each scene position picks uniformly from bitmaps, so repeated entries raise
                    // an image's share.
                    bitmapSequence = new int[sceneLength];
                    for (int i = 0; i < bitmapSequence.length; i++) {
                        bitmapSequence[i] = random.nextInt(bitmaps.size());
                    }
                } finally {
                    bitmapRefs.recycle(); // must recycle!!
                }
            } else if (srcType == TypedValue.TYPE_STRING) {
                Bitmap bitmap = bitmapLoader.a(getContext(), atts.getResourceId(ParallaxViewAttributes.ParallaxView_src, 0));
                if (bitmap != null) { // may be null
                    bitmaps = Collections.singletonList(bitmap);
                    bitmapSequence = new int[] {0};
                    maxBitmapHeight = bitmaps.get(0).getHeight();
                } else {
                    bitmaps = Collections.emptyList();
                }
            }
        } finally {
            atts.recycle(); // must recycle!!
        }

        if (initialState == 0) {
            startScrolling();
        }
    }

    /**
     * For negative speed this returns the clip width minus tile width minus offset: with a 1000-px
     * clip, a 200-px tile at offset 0 lands at x=800, and later tiles go leftward.
     */
    private float mirrorOffset(float width, float offset) {
        if (this.speed < 0) {
            return clipBounds.width() - width - offset;
        } else {
            return offset;
        }
    }

    private Bitmap bitmapAt(int index) {
        return bitmaps.get(bitmapSequence[index]);
    }

    /**
     * The flag keeps repeated calls from posting extra frames.
     */
    public void startScrolling() {
        if (!scrolling) {
            scrolling = true;
            postInvalidateOnAnimation();
        }
    }

    @Override
    public void onDraw(Canvas c) {
        super.onDraw(c);

        if (c == null) return;

        if (bitmaps.isEmpty()) return;

        c.getClipBounds(clipBounds);

        // Drops every tile that has scrolled fully off: an offset of -250 with a 200-px tile
        // becomes -50, and the sequence advances one step, wrapping at its end.
        while (scrollOffset <= -bitmapAt(sequenceIndex).getWidth()) {
            scrollOffset += bitmapAt(sequenceIndex).getWidth();
            sequenceIndex = (sequenceIndex + 1) % bitmapSequence.length;
        }

        float i = scrollOffset;
        int j = 0;

        // Draws tiles at y 0 until they cover the clip width, reading the sequence cyclically.
        while (i < clipBounds.width()) {
            Bitmap bitmap = bitmapAt((sequenceIndex + j) % bitmapSequence.length);
            float width = bitmap.getWidth();
            c.drawBitmap(bitmap, mirrorOffset(width, i), 0, null);
            i += width;
            j++;
        }

        // The offset always decreases; mirrorOffset turns that into rightward motion for negative
        // speed. While speed is 0, no more frames are requested.
        if (scrolling && speed != 0) {
            scrollOffset -= Math.abs(speed);
            postInvalidateOnAnimation();
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        // The height is the tallest loaded bitmap, whatever the height spec asks for.
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), maxBitmapHeight);
    }

    public void setSpeed(float speed) {
        this.speed = speed;
        // onDraw stops requesting frames while speed is 0, so this post restarts the loop after a
        // change.
        if (scrolling) {
            postInvalidateOnAnimation();
        }
    }
}
