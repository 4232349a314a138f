package nl.dionsegijn.konfetti.c;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * A two-dimensional vector: a particle's location, velocity, acceleration or a force on it.
 */
public final class f {
    private float x;
    private float y;

    public f(float x, float y) {
        this.x = x;
        this.y = y;
    }

    // Default-argument constructor: bit 1 of mask takes 0 for x, bit 2 for y
    public f(float x, float y, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? 0.0F : x, (mask & 2) != 0 ? 0.0F : y);
    }

    // Default-argument copy: bit 1 of mask keeps the x of vector, bit 2 its y
    public static f a(f vector, float x, float y, int mask, Object marker) {
        return new f((mask & 1) != 0 ? vector.x : x, (mask & 2) != 0 ? vector.y : y);
    }

    public final float a() {
        return x;
    }

    public final float b() {
        return y;
    }

    /** Adds vector to this one. */
    public final void a(f vector) {
        x += vector.x;
        y += vector.y;
    }

    /** Divides this vector by divisor. */
    public final void a(float divisor) {
        x /= divisor;
        y /= divisor;
    }

    /** Multiplies this vector by factor. */
    public final void b(float factor) {
        x *= factor;
        y *= factor;
    }
}
