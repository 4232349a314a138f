/*
 * A single confetti particle. It holds location, velocity and acceleration vectors, advances them
 * each frame, and draws itself as a rotating circle or rectangle. The public a(Canvas, float) runs
 * the physics step and then the draw. a(f) adds a force to the acceleration, and a() tells the
 * owner the particle can be removed once its alpha reaches zero. Lifespan counts down in
 * milliseconds; once it is spent, alpha drops, gradually if fadeOut is set and at once otherwise.
 */
package nl.dionsegijn.konfetti;

import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

import java.util.Random;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import nl.dionsegijn.konfetti.c.d_2;
import nl.dionsegijn.konfetti.c.e;
import nl.dionsegijn.konfetti.c.f;

public final class b_2 {
    private float e_3;
    private f j;
    private final int k;
    private final d_2 l;
    private final nl.dionsegijn.konfetti.c.c_2 m;
    private long n;
    private final boolean o;
    private f p;
    private f q;
    private final float a;
    /**
     * Full side length, used as both the drawn height and the maximum drawn width.
     */
    private float b;
    private final Paint c_4;
    private float d;
    /**
     * Current half of the oscillating width; it shrinks each frame and resets to b, which makes
     * the particle look as if it flips.
     */
    private float f_2;
    private RectF g_2;
    private float h;
    private int i;

    public b_2(f location, int color, d_2 size, nl.dionsegijn.konfetti.c.c_2 shape, long lifespan, boolean fadeOut,
            f acceleration, f velocity) {
        Intrinsics.checkParameterIsNotNull(location, "location");
        Intrinsics.checkParameterIsNotNull(size, "size");
        Intrinsics.checkParameterIsNotNull(shape, "shape");
        Intrinsics.checkParameterIsNotNull(acceleration, "acceleration");
        Intrinsics.checkParameterIsNotNull(velocity, "velocity");
        j = location;
        k = color;
        l = size;
        m = shape;
        n = lifespan;
        o = fadeOut;
        p = acceleration;
        q = velocity;
        a = l.a();
        b = e.a(l);
        c_4 = new Paint();
        d = 1.0F;
        f_2 = b;
        g_2 = new RectF();
        // Frame-rate factor: with deltaTime 1/60 s, h*deltaTime is 1, so per-frame amounts are
        // written as if at 60 frames per second.
        h = 60.0F;
        i = 255;
        float base = Resources.getSystem().getDisplayMetrics().density * 0.29F;
        // The rotation speed falls in [base, 4*base); for example, density 2 gives base 0.58 and a
        // speed between 0.58 and 2.32 degrees per 60 Hz frame.
        d = 3 * base * new Random().nextFloat() + base;
        c_4.setColor(k);
    }

    // Default-argument constructor: bits in mask select the defaults
    public b_2(f location, int color, d_2 size, nl.dionsegijn.konfetti.c.c_2 shape, long lifespan, boolean fadeOut,
            f acceleration, f velocity, int mask, DefaultConstructorMarker marker) {
        // Mask bits pick the defaults: 0x10 gives lifespan -1, 0x20 gives fadeOut true, 0x40 gives
        // a zero acceleration, and 0x80 gives a default velocity. For example, c_2 passes 64, so
        // its null acceleration is replaced.
        this(location, color, size, shape, (mask & 0x10) != 0 ? -1L : lifespan, (mask & 0x20) != 0 ? true : fadeOut,
                (mask & 0x40) != 0 ? new f(0.0F, 0.0F) : acceleration,
                (mask & 0x80) != 0 ? new f(0.0F, 0.0F, 3, null) : velocity);
    }

    private final void a(float deltaTime) {
        // Velocity is updated from acceleration first, so the location moves by this frame's
        // velocity scaled by h*deltaTime.
        q.a(p);
        f drift = f.a(q, 0.0F, 0.0F, 3, null);
        drift.b(h * deltaTime);
        j.a(drift);
        // A lifespan of zero or less, including the default -1, makes the particle start fading on
        // its very first update.
        if (n <= 0) {
            b(deltaTime);
        } else {
            n -= (long) (1000 * deltaTime);
        }
        float spin = d * deltaTime * h;
        e_3 += spin;
        // Rotation resets to 0 rather than wrapping, so an angle just past 360 loses the
        // overshoot.
        if (e_3 >= 360) {
            e_3 = 0.0F;
        }
        f_2 -= spin;
        if (f_2 < 0) {
            f_2 = b;
        }
    }

    private final void a(Canvas canvas) {
        // Below the canvas: expire it so the manager removes it
        if (j.b() > canvas.getHeight()) {
            // Zeroing the lifespan only starts the fade on the next update; removal still waits
            // for alpha to reach zero.
            n = 0L;
            return;
        }
        if (!(j.a() > canvas.getWidth())) {
            if (!(j.a() + b() < 0) && !(j.b() + b() < 0)) {
                float left = j.a() + (b - f_2);
                float right = j.a() + f_2;
                // Swap so that left is not greater than right
                if (left > right) {
                    // Swap without a temporary: left 8 and right 2 give sum 10, then right becomes
                    // 8 and left becomes 2.
                    float sum = left + right;
                    right = sum - right;
                    left = sum - right;
                }
                c_4.setAlpha(i);
                g_2.set(left, j.b(), right, j.b() + b());
                // Save and restore keep the rotation limited to this particle's drawing; shapes
                // other than CIRCLE and RECT draw nothing.
                canvas.save();
                canvas.rotate(e_3, g_2.centerX(), g_2.centerY());
                switch (m) {
                    case CIRCLE:
                        canvas.drawOval(g_2, c_4);
                        break;
                    case RECT:
                        canvas.drawRect(g_2, c_4);
                        break;
                    default:
                        break;
                }
                canvas.restore();
            }
        }
    }

    private final float b() {
        return b;
    }

    private final void b(float deltaTime) {
        if (o) {
            float step = 5 * deltaTime;
            // Alpha is lowered only while the result stays non-negative, otherwise it is clamped
            // to 0. At 60 fps each frame subtracts 5, so 255 reaches 0 after about 51 frames.
            // Without fadeOut, alpha goes straight to 0.
            if (!(i - step * h < 0)) {
                i -= (int) (step * h);
                return;
            }
        }
        i = 0;
    }

    public final void a(Canvas canvas, float deltaTime) {
        Intrinsics.checkParameterIsNotNull(canvas, "canvas");
        a(deltaTime);
        a(canvas);
    }

    public final void a(f force) {
        Intrinsics.checkParameterIsNotNull(force, "force");
        f scaled = f.a(force, 0.0F, 0.0F, 3, null);
        // The force is scaled by a factor read from the size in the constructor before being added
        // to the acceleration.
        scaled.a(a);
        p.a(scaled);
    }

    public final boolean a() {
        // True once alpha is at most zero; the manager uses this to remove the particle.
        return i <= 0.0F;
    }
}
