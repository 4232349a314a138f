package nl.dionsegijn.konfetti.c;

import java.util.Random;

/**
 * Where particles start: anywhere in a range, or at its near edge where the far edge is null.
 */
public final class b_2 {
    private final Random random = new Random();
    private final float minX;
    private final Float maxX;
    private final float minY;
    private final Float maxY;

    public b_2(float minX, Float maxX, float minY, Float maxY) {
        this.minX = minX;
        this.maxX = maxX;
        this.minY = minY;
        this.maxY = maxY;
    }

    public final float a() {
        return maxX == null ? minX : minX + random.nextFloat() * (maxX - minX);
    }

    public final float b() {
        return maxY == null ? minY : minY + random.nextFloat() * (maxY - minY);
    }
}
