package nl.dionsegijn.konfetti.c;

import java.util.Random;

/**
 * Where particles start: anywhere in a range, or at its near edge where the far edge is null.
 */
public final class b_2 {
    private final Random a = new Random();
    private final float b;
    private final Float c;
    private final float d;
    private final Float e;

    public b_2(float minX, Float maxX, float minY, Float maxY) {
        b = minX;
        c = maxX;
        d = minY;
        e = maxY;
    }

    public final float a() {
        return c == null ? b : b + a.nextFloat() * (c - b);
    }

    public final float b() {
        return e == null ? d : d + a.nextFloat() * (e - d);
    }
}
