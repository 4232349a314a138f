package nl.dionsegijn.konfetti.c;

/**
 * What every particle of a stream shares: whether it fades out, and its time to live in ms.
 */
public final class a_2 {
    private final boolean a;
    private final long b;

    public a_2(boolean fadeOut, long timeToLive) {
        a = fadeOut;
        b = timeToLive;
    }

    public final boolean a() {
        return a;
    }

    public final long b() {
        return b;
    }
}
