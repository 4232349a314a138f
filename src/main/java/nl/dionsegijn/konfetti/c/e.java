package nl.dionsegijn.konfetti.c;

import android.content.res.Resources;

public final class e {

    /** The size in pixels on this device's screen. */
    public static final float a(d_2 size) {
        return size.b() * Resources.getSystem().getDisplayMetrics().density;
    }
}
