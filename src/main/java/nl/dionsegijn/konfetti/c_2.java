package nl.dionsegijn.konfetti;

import nl.dionsegijn.konfetti.c.b_2;
import nl.dionsegijn.konfetti.c.d_2;

/**
 * Builds a stream of confetti for one KonfettiView; a(perSecond, millis) starts it there.
 */
public final class c_2 {
    private final KonfettiView view;
    private int[] colors;
    private double minDegrees;
    private double maxDegrees;
    private float minSpeed;
    private float maxSpeed;
    private boolean fadeOut;
    private long timeToLive;
    private nl.dionsegijn.konfetti.c.c_2[] shapes;
    private d_2[] sizes;
    private float minX;
    private Float maxX;
    private float minY;
    private Float maxY;

    c_2(KonfettiView view) {
        this.view = view;
    }

    public final c_2 a(int[] colors) {
        this.colors = colors;
        return this;
    }

    /** The range of directions, in degrees. */
    public final c_2 a(double minDegrees, double maxDegrees) {
        this.minDegrees = minDegrees;
        this.maxDegrees = maxDegrees;
        return this;
    }

    public final c_2 a(float minSpeed, float maxSpeed) {
        this.minSpeed = minSpeed;
        this.maxSpeed = maxSpeed;
        return this;
    }

    public final c_2 a(boolean fadeOut) {
        this.fadeOut = fadeOut;
        return this;
    }

    /** How long each particle lives, in ms, before it fades out. */
    public final c_2 a(long timeToLive) {
        this.timeToLive = timeToLive;
        return this;
    }

    public final c_2 a(nl.dionsegijn.konfetti.c.c_2[] shapes) {
        this.shapes = shapes;
        return this;
    }

    public final c_2 a(d_2[] sizes) {
        this.sizes = sizes;
        return this;
    }

    /** Where particles start; a null far edge starts them all at the near one. */
    public final c_2 a(float minX, Float maxX, float minY, Float maxY) {
        this.minX = minX;
        this.maxX = maxX;
        this.minY = minY;
        this.maxY = maxY;
        return this;
    }

    /** Streams perSecond particles a second for millis ms, and hands the stream to the view. */
    public final void a(int perSecond, long millis) {
        // Mask 4: no limit on the count of particles.
        nl.dionsegijn.konfetti2.d_2 emitter = nl.dionsegijn.konfetti2.d_2.a(new nl.dionsegijn.konfetti2.d_2(), perSecond, millis, 0, 4, null);
        view.a(new nl.dionsegijn.konfetti2.c_2(new b_2(minX, maxX, minY, maxY),
                new nl.dionsegijn.konfetti.d.a_2(minDegrees, maxDegrees, minSpeed, maxSpeed), sizes, shapes, colors,
                new nl.dionsegijn.konfetti.c.a_2(fadeOut, timeToLive), emitter));
    }
}
