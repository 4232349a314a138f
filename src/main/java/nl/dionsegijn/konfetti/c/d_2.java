package nl.dionsegijn.konfetti.c;

/**
 * A particle's size in dp and its mass, which divides the forces on it.
 */
public final class d_2 {
    private final int a;
    private final float b;

    public d_2(int sizeInDp, float mass) {
        a = sizeInDp;
        b = mass;
    }

    public final float a() {
        return b;
    }

    public final int b() {
        return a;
    }
}
