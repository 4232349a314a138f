/*
 * Emitter that fires its callback at a fixed rate. a(int, long, int) sets an interval of
 * 1/perSecond seconds, a duration in milliseconds (0 means no limit) and a cap on emissions (below
 * 1 means no cap). Each frame, a(float) adds the elapsed time, emits once per whole interval and
 * keeps the remainder.
 */
package nl.dionsegijn.konfetti2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class d_2 extends a_2 {
    private int c;
    private long d;
    private float e;
    private float f;
    private float g;
    private int b = -1;

    // Default-argument variant: bits in mask select the defaults
    public static d_2 a(d_2 emitter, int perSecond, long duration, int maxCount, int mask, Object marker) {
        // Mask 2 defaults the duration to 0 and mask 4 defaults maxCount to -1, which turns off
        // both limits.
        emitter.a(perSecond, (mask & 2) != 0 ? 0L : duration, (mask & 4) != 0 ? -1 : maxCount);
        return emitter;
    }

    private final void c() {
        if (e()) {
            return;
        }
        c++;
        Function0<Unit> callback = a();
        if (callback != null) {
            callback.invoke();
        }
    }

    private final boolean d() {
        return d != 0L && e >= d;
    }

    private final boolean e() {
        return 1 <= b && b <= c;
    }

    public final d_2 a(int perSecond, long duration, int maxCount) {
        b = maxCount;
        d = duration;
        // For example, 20 per second gives 0.05 s. A value of 0 gives float Infinity, so nothing
        // is ever emitted.
        f = 1.0F / perSecond;
        return this;
    }

    @Override
    public void a(float deltaTime) {
        g += deltaTime;
        if (g >= f && !d()) {
            // One emission for every full interval that has passed
            int count = (int) (g / f);
            for (int n = 1; n <= count; n++) {
                c();
            }
            g %= f;
        }
        e += deltaTime * 1000;
    }

    @Override
    public boolean b() {
        // With a duration set, the emitter is finished when elapsed time reaches it; otherwise
        // only when the cap is reached, so having neither never finishes.
        return d > 0L ? e >= d : e();
    }
}
