package com.norrerio.kidzabc;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.meetic.dragueur.DraggableView;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowTextToSpeech;

import java.util.Locale;
import java.util.concurrent.TimeUnit;

/**
 * What a player does in the tests: open a screen as the app does, and drag a tile with a finger.
 */
final class Play {

    /** The device is the host's part: every sound is known to it and lasts a second; it speaks US English. */
    static void giveMediaInfo() {
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        ShadowTextToSpeech.addLanguageAvailability(Locale.US);
    }

    /** Opens the menu, clicks one of its buttons and opens the screen that the click started. */
    static <T extends Activity> T fromMenu(int buttonId, Class<T> screen) {
        giveMediaInfo();
        MenuScreen menu = Robolectric.buildActivity(MenuScreen.class).setup().get();
        menu.findViewById(buttonId).performClick();
        Intent started = shadowOf(menu).getNextStartedActivity();
        assertEquals(screen.getName(), started.getComponent().getClassName());
        return Robolectric.buildActivity(screen, started).setup().get();
    }

    /** Lets the app's main thread run for millis ms of its clock. */
    static void idle(long millis) {
        ShadowLooper.idleMainLooper(millis, TimeUnit.MILLISECONDS);
    }

    /** Waits until the splash screen's delay thread has handed over, and the main thread has run what it posted; what it started. */
    static Intent awaitSplashHandover(Application app) throws InterruptedException {
        for (Thread thread : Thread.getAllStackTraces().keySet()) {
            if (thread instanceof SplashDelayThread) {
                thread.join();
            }
        }
        ShadowLooper.idleMainLooper();
        return shadowOf(app).getNextStartedActivity();
    }

    /** The shown tile whose content description is description. */
    static DraggableView tile(Activity screen, String description) {
        for (int id : new int[]{R.id.dragview_option_1, R.id.dragview_option_2, R.id.dragview_option_3}) {
            DraggableView tile = screen.findViewById(id);
            if (description.contentEquals(tile.getContentDescription())) {
                return tile;
            }
        }
        throw new AssertionError("no tile " + description);
    }

    /** Puts a finger on the tile, moves it 200 pixels up in steps, past the threshold, and lifts it. */
    static void drop(Activity screen, View tile) {
        int[] at = new int[2];
        tile.getLocationInWindow(at);
        float x = at[0] + tile.getWidth() / 2f;
        float y = at[1] + tile.getHeight() / 2f;
        long down = SystemClock.uptimeMillis();
        screen.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int step = 1; step <= 4; step++) {
            screen.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_MOVE, x, y - 50 * step, 0));
        }
        screen.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_UP, x, y - 200, 0));
    }
}
