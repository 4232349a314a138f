package nl.dionsegijn.konfetti.c;

/**
 * What every particle of a stream shares: whether it fades out, and its time to live in ms.
 */
public final class a_2 {
    private final boolean fadeOut;
    private final long timeToLive;

    public a_2(boolean fadeOut, long timeToLive) {
        this.fadeOut = fadeOut;
        this.timeToLive = timeToLive;
    }

    public final boolean a() {
        return fadeOut;
    }

    public final long b() {
        return timeToLive;
    }
}
