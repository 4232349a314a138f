/*
 * Manages a confetti burst. Each time the emitter fires its callback, one particle is created with
 * a random size, shape and color from the given arrays, a start point from location and a velocity
 * from the velocity source. Each frame, a(Canvas, float) first advances the emitter, which may add
 * particles, then applies a small constant force to every particle, updates and draws it, and
 * drops any that report done. a() reports completion once the emitter is finished and no particles
 * remain.
 */
package nl.dionsegijn.konfetti2;

import android.graphics.Canvas;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import kotlin.jvm.internal.Intrinsics;
import nl.dionsegijn.konfetti.c.f;

public final class c_2 {
    private final nl.dionsegijn.konfetti.c.b_2 d;
    private final nl.dionsegijn.konfetti.d.a_2 e;
    private final nl.dionsegijn.konfetti.c.d_2[] f;
    private final nl.dionsegijn.konfetti.c.c_2[] g_2;
    private final int[] h;
    private final nl.dionsegijn.konfetti.c.a_2 i;
    private final a_2 j;
    private final Random a;
    private f b;
    private final List<nl.dionsegijn.konfetti.b_2> c_4;

    public c_2(nl.dionsegijn.konfetti.c.b_2 location, nl.dionsegijn.konfetti.d.a_2 velocity,
            nl.dionsegijn.konfetti.c.d_2[] sizes, nl.dionsegijn.konfetti.c.c_2[] shapes, int[] colors,
            nl.dionsegijn.konfetti.c.a_2 config, a_2 emitter) {
        Intrinsics.checkParameterIsNotNull(location, "location");
        Intrinsics.checkParameterIsNotNull(velocity, "velocity");
        Intrinsics.checkParameterIsNotNull(sizes, "sizes");
        Intrinsics.checkParameterIsNotNull(shapes, "shapes");
        Intrinsics.checkParameterIsNotNull(colors, "colors");
        Intrinsics.checkParameterIsNotNull(config, "config");
        Intrinsics.checkParameterIsNotNull(emitter, "emitter");
        d = location;
        e = velocity;
        f = sizes;
        g_2 = shapes;
        h = colors;
        i = config;
        j = emitter;
        a = new Random();
        // Constant force passed to every particle on every frame before it updates.
        b = new f(0.0F, 0.01F);
        c_4 = new ArrayList<>();
        // The emitter calls back here each time a particle should be added
        j.a(new b_2(this));
    }

    public static final void a(c_2 manager) {
        manager.b();
    }

    private final void b() {
        float x = d.a();
        float y = d.b();
        f position = new f(x, y);
        // nextInt(length) picks a uniform index; an empty sizes, shapes or colors array makes
        // nextInt throw IllegalArgumentException.
        nl.dionsegijn.konfetti.c.d_2 size = f[a.nextInt(f.length)];
        nl.dionsegijn.konfetti.c.c_2 shape = g_2[a.nextInt(g_2.length)];
        int color = h[a.nextInt(h.length)];
        long lifespan = i.b();
        boolean fadeOut = i.a();
        f velocity = e.c();
        // Mask 64 (0x40) selects the default acceleration, so the null passed in its place is
        // never used.
        c_4.add(new nl.dionsegijn.konfetti.b_2(position, color, size, shape, lifespan, fadeOut, null, velocity, 64, null));
    }

    public final void a(Canvas canvas, float deltaTime) {
        Intrinsics.checkParameterIsNotNull(canvas, "canvas");
        j.a(deltaTime);
        // Walking backward means removing at index does not shift the particles not yet visited.
        int index = c_4.size() - 1;
        if (index >= 0) {
            while (true) {
                nl.dionsegijn.konfetti.b_2 particle = c_4.get(index);
                particle.a(b);
                particle.a(canvas, deltaTime);
                if (particle.a()) {
                    c_4.remove(index);
                }
                // This check comes before the decrement, so index 0 is still processed before the
                // loop ends.
                if (index == 0) {
                    return;
                }
                index--;
            }
        }
    }

    public final boolean a() {
        return j.b() && c_4.size() == 0;
    }
}
