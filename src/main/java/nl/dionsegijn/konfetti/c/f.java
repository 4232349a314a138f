package nl.dionsegijn.konfetti.c;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * A two-dimensional vector: a particle's location, velocity, acceleration or a force on it.
 */
public final class f {
    private float a;
    private float b;

    public f(float x, float y) {
        a = x;
        b = y;
    }

    // Default-argument constructor: bit 1 of mask takes 0 for x, bit 2 for y
    public f(float x, float y, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? 0.0F : x, (mask & 2) != 0 ? 0.0F : y);
    }

    // Default-argument copy: bit 1 of mask keeps the x of vector, bit 2 its y
    public static f a(f vector, float x, float y, int mask, Object marker) {
        return new f((mask & 1) != 0 ? vector.a : x, (mask & 2) != 0 ? vector.b : y);
    }

    public final float a() {
        return a;
    }

    public final float b() {
        return b;
    }

    /** Adds vector to this one. */
    public final void a(f vector) {
        a += vector.a;
        b += vector.b;
    }

    /** Divides this vector by divisor. */
    public final void a(float divisor) {
        a /= divisor;
        b /= divisor;
    }

    /** Multiplies this vector by factor. */
    public final void b(float factor) {
        a *= factor;
        b *= factor;
    }
}
