/*
 * Exercises the confetti pieces on a Robolectric canvas: a single particle stepped by hand in 50
 * ms frames, and an emitter stepped in fixed time slices while a counter records each emission. A
 * KonfettiView is also tested, its stream set up through a chained builder and drawn once per 100
 * ms of main-looper time. Drawn shapes are counted from the canvas shadow's rect and oval paint
 * history, each count on a fresh canvas.
 */
package nl.dionsegijn.konfetti;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLegacyCanvas;

import java.time.Duration;

import kotlin.Unit;
import nl.dionsegijn.konfetti.c.c_2;
import nl.dionsegijn.konfetti.c.d_2;
import nl.dionsegijn.konfetti.c.f;

/**
 * The confetti that a correct drop shows: its particles, its stream and the view that draws them.
 */
@RunWith(RobolectricTestRunner.class)
public class KonfettiTest {

    private static Canvas canvas() {
        return new Canvas(Bitmap.createBitmap(320, 480, Bitmap.Config.ARGB_8888));
    }

    /**
     * Rects and ovals are summed because the stream mixes RECT and CIRCLE shapes; the history only
     * grows, so each count needs its own canvas.
     */
    private static int drawn(Canvas canvas) {
        ShadowLegacyCanvas shadow = (ShadowLegacyCanvas) shadowOf(canvas);
        return shadow.getRectPaintHistoryCount() + shadow.getOvalPaintHistoryCount();
    }

    /** A particle at (10, 10), living 100 ms, moving right at 1 pixel a frame of 1/60 s. */
    private static b_2 particle(boolean fadeOut, float y) {
        return new b_2(new f(10, y), Color.RED, new d_2(10, 1f), c_2.CIRCLE, 100L, fadeOut, new f(0, 0), new f(1, 0));
    }

    /** Draws frames of 50 ms until the particle is done; how many it took. */
    private static int framesUntilDone(b_2 particle, Canvas canvas) {
        int frames = 0;
        while (!particle.a()) {
            particle.a(canvas, 0.05f);
            frames++;
        }
        return frames;
    }

    @Test
    public void particleMovesLivesItsLifespanThenFadesOrVanishes() {
        Canvas canvas = canvas();
        b_2 fading = particle(true, 10);
        fading.a(canvas, 0.05f);
        fading.a(canvas, 0.05f);
        ShadowLegacyCanvas drawn = (ShadowLegacyCanvas) shadowOf(canvas);
        // The two centres are 3 pixels apart: a 50 ms frame is three 1/60 s frames at 1 pixel
        // each.
        assertEquals(18f, drawn.getDrawnOval(0).oval.centerX(), 0.01f);
        assertEquals(21f, drawn.getDrawnOval(1).oval.centerX(), 0.01f);
        // 100 ms of life, then 255 alpha less 15 a frame.
        assertEquals(17, framesUntilDone(fading, canvas));
        // The two frames already drawn spend the 100 ms of life, so the 17 above is the fade
        // alone, 255 / 15.
        assertEquals(3, framesUntilDone(particle(false, 10), canvas));
    }

    @Test
    public void particleBelowTheCanvasExpiresUndrawn() {
        Canvas canvas = canvas();
        // At y 1000 it lies below the 480-pixel-high canvas, so it ends after 2 frames with
        // nothing drawn.
        assertEquals(2, framesUntilDone(particle(false, 1000), canvas));
        assertEquals(0, drawn(canvas));
    }

    @Test
    public void streamEmitsAtItsRateUntilItsDurationOrItsCountEnds() {
        // Ten 0.1 s steps give one emission each, 10 in all, and end the stream; one more step
        // adds none.
        nl.dionsegijn.konfetti2.d_2 emitter = new nl.dionsegijn.konfetti2.d_2().a(10, 1000L, -1);
        int[] emitted = {0};
        emitter.a(() -> {
            emitted[0]++;
            return Unit.INSTANCE;
        });
        for (int frame = 0; frame < 10; frame++) {
            assertTrue(!emitter.b());
            emitter.a(0.1f);
        }
        assertEquals(10, emitted[0]);
        assertTrue(emitter.b());
        emitter.a(0.1f);
        assertEquals(10, emitted[0]);

        // With 0 ms and a count of 3, a single half-second step ends it.
        nl.dionsegijn.konfetti2.d_2 capped = new nl.dionsegijn.konfetti2.d_2().a(10, 0L, 3);
        capped.a(() -> Unit.INSTANCE);
        assertTrue(!capped.b());
        capped.a(0.5f);
        assertTrue(capped.b());
    }

    @Test
    public void viewDrawsItsStreamUntilItEndsAndClearsOnB() {
        KonfettiView view = new KonfettiView(RuntimeEnvironment.getApplication(), null);
        startStream(view);
        assertEquals(0, drawFrames(view, 1));
        assertTrue(drawFrames(view, 5) > 0);
        // The stream ends at 500 ms; its particles live 100 ms, then fade within 9 frames.
        drawFrames(view, 15);
        // After 21 frames, 2100 ms on the clock, the stream and its fade are long over.
        assertEquals(0, drawFrames(view, 3));

        startStream(view);
        assertTrue(drawFrames(view, 3) > 0);
        // At 300 ms the stream is still running, yet after b() the next frame draws nothing.
        view.b();
        assertEquals(0, drawFrames(view, 1));
    }

    private static void startStream(KonfettiView view) {
        view.a().a(new int[]{Color.RED}).a(0.0, 359.0).a(1f, 5f).a(true).a(100L)
                .a(new c_2[]{c_2.RECT, c_2.CIRCLE}).a(new d_2[]{new d_2(12, 5f)})
                .a(100f, null, 100f, null).a(100, 500L);
    }

    /** Draws the view once every 100 ms of the clock; how many shapes it drew. */
    private static int drawFrames(KonfettiView view, int frames) {
        Canvas canvas = canvas();
        for (int frame = 0; frame < frames; frame++) {
            // Idling the main looper moves the clock the view reads, so frames are 100 ms apart.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            view.draw(canvas);
        }
        return drawn(canvas);
    }
}
