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
    private final List<nl.dionsegijn.konfetti2.c_2> systems = new ArrayList<>();
    private long lastFrame = -1L;

    public KonfettiView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** A new builder for confetti on this view. */
    public final c_2 a() {
        return new c_2(this);
    }

    /** Clears all the confetti that this view shows. */
    public final void b() {
        systems.clear();
        invalidate();
    }

    final void a(nl.dionsegijn.konfetti2.c_2 system) {
        systems.add(system);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        long now = SystemClock.uptimeMillis();
        // The first frame of a show has no time passed.
        float deltaTime = lastFrame < 0 ? 0.0F : (now - lastFrame) / 1000.0F;
        lastFrame = now;
        for (int i = systems.size() - 1; i >= 0; i--) {
            nl.dionsegijn.konfetti2.c_2 system = systems.get(i);
            system.a(canvas, deltaTime);
            if (system.a()) {
                systems.remove(i);
            }
        }
        if (systems.isEmpty()) {
            lastFrame = -1L;
        } else {
            invalidate();
        }
    }
}
