package nl.dionsegijn.konfetti;

import android.content.Context;
import android.graphics.Canvas;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * Draws every running confetti system each frame with the time passed since the last frame, and
 * drops each system once it is done.
 */
public class KonfettiView extends View {
    private final List<nl.dionsegijn.konfetti2.c_2> a = new ArrayList<>();
    private long b = -1L;

    public KonfettiView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** A new builder for confetti on this view. */
    public final c_2 a() {
        return new c_2(this);
    }

    /** Clears all the confetti that this view shows. */
    public final void b() {
        a.clear();
        invalidate();
    }

    final void a(nl.dionsegijn.konfetti2.c_2 system) {
        a.add(system);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        long now = SystemClock.uptimeMillis();
        // The first frame of a show has no time passed.
        float deltaTime = b < 0 ? 0.0F : (now - b) / 1000.0F;
        b = now;
        for (int i = a.size() - 1; i >= 0; i--) {
            nl.dionsegijn.konfetti2.c_2 system = a.get(i);
            system.a(canvas, deltaTime);
            if (system.a()) {
                a.remove(i);
            }
        }
        if (a.isEmpty()) {
            b = -1L;
        } else {
            invalidate();
        }
    }
}
