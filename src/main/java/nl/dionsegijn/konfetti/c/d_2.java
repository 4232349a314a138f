package nl.dionsegijn.konfetti.c;

/**
 * A particle's size in dp and its mass, which divides the forces on it.
 */
public final class d_2 {
    private final int sizeInDp;
    private final float mass;

    public d_2(int sizeInDp, float mass) {
        this.sizeInDp = sizeInDp;
        this.mass = mass;
    }

    public final float a() {
        return mass;
    }

    public final int b() {
        return sizeInDp;
    }
}
