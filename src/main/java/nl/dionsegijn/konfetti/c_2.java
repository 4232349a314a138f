package nl.dionsegijn.konfetti;

import nl.dionsegijn.konfetti.c.b_2;
import nl.dionsegijn.konfetti.c.d_2;

/**
 * Builds a stream of confetti for one KonfettiView; a(perSecond, millis) starts it there.
 */
public final class c_2 {
    private final KonfettiView a;
    private int[] b;
    private double c;
    private double d;
    private float e;
    private float f;
    private boolean g;
    private long h;
    private nl.dionsegijn.konfetti.c.c_2[] i;
    private d_2[] j;
    private float k;
    private Float l;
    private float m;
    private Float n;

    c_2(KonfettiView view) {
        a = view;
    }

    public final c_2 a(int[] colors) {
        b = colors;
        return this;
    }

    /** The range of directions, in degrees. */
    public final c_2 a(double minDegrees, double maxDegrees) {
        c = minDegrees;
        d = maxDegrees;
        return this;
    }

    public final c_2 a(float minSpeed, float maxSpeed) {
        e = minSpeed;
        f = maxSpeed;
        return this;
    }

    public final c_2 a(boolean fadeOut) {
        g = fadeOut;
        return this;
    }

    /** How long each particle lives, in ms, before it fades out. */
    public final c_2 a(long timeToLive) {
        h = timeToLive;
        return this;
    }

    public final c_2 a(nl.dionsegijn.konfetti.c.c_2[] shapes) {
        i = shapes;
        return this;
    }

    public final c_2 a(d_2[] sizes) {
        j = sizes;
        return this;
    }

    /** Where particles start; a null far edge starts them all at the near one. */
    public final c_2 a(float minX, Float maxX, float minY, Float maxY) {
        k = minX;
        l = maxX;
        m = minY;
        n = maxY;
        return this;
    }

    /** Streams perSecond particles a second for millis ms, and hands the stream to the view. */
    public final void a(int perSecond, long millis) {
        // Mask 4: no limit on the count of particles.
        nl.dionsegijn.konfetti2.d_2 emitter = nl.dionsegijn.konfetti2.d_2.a(new nl.dionsegijn.konfetti2.d_2(), perSecond, millis, 0, 4, null);
        a.a(new nl.dionsegijn.konfetti2.c_2(new b_2(k, l, m, n), new nl.dionsegijn.konfetti.d.a_2(c, d, e, f), j, i, b,
                new nl.dionsegijn.konfetti.c.a_2(g, h), emitter));
    }
}
