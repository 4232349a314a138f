/*
 * Starts the app as the launcher does and follows the splash screen to its end. The first test
 * builds whatever activity the launch intent names and checks the title and the playing music. It
 * then waits for the splash delay thread to hand over to the menu, with slide animations and
 * stopped music. The second test presses Back during the splash, destroys it, lets the delay
 * thread run out and requires that the thread threw nothing.
 */
package com.norrerio.kidzabc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import com.orhanobut.hawk.Hawk;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowMediaPlayer;

/**
 * The app's start: the launcher intent that the manifest names, as the system sends it.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Test
    public void launcherOpensSplashThatHandsOverToMenu() throws Exception {
        Play.giveMediaInfo();
        Application app = RuntimeEnvironment.getApplication();
        assertTrue(app instanceof AppController);
        assertTrue(Hawk.isBuilt());
        // By now the application class has built Hawk storage, and something has been logged under
        // the HAWK tag.
        assertFalse(ShadowLog.getLogsForTag("HAWK").isEmpty());

        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // The class comes from the intent's component, so if the manifest names a different
        // launcher this cast fails.
        SplashScreen splash = (SplashScreen) Robolectric
                .buildActivity(Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch)
                .setup().get();
        assertEquals("ABC and 123", splash.titleText.getText().toString());
        assertEquals(ShadowMediaPlayer.State.STARTED, shadowOf(splash.music).getState());

        // Joins the delay thread and runs what it posted on the main looper before reading the
        // started activity.
        assertEquals(MenuScreen.class.getName(), Play.awaitSplashHandover(app).getComponent().getClassName());
        assertTrue(splash.isFinishing());
        assertEquals(R.anim.push_right_in, shadowOf(splash).getPendingTransitionEnterAnimationResourceId());
        assertEquals(R.anim.push_left_out, shadowOf(splash).getPendingTransitionExitAnimationResourceId());
        assertEquals(ShadowMediaPlayer.State.STOPPED, shadowOf(splash.music).getState());
    }

    @Test
    public void backDuringTheSplashLeavesTheReleasedMusicAlone() throws Exception {
        Play.giveMediaInfo();
        ActivityController<SplashScreen> controller = Robolectric.buildActivity(SplashScreen.class).setup();
        // With ASSERT, the shadow player throws on any call that its current state does not allow,
        // such as a call after release.
        shadowOf(controller.get().music).setInvalidStateBehavior(ShadowMediaPlayer.InvalidStateBehavior.ASSERT);
        List<Throwable> uncaught = new ArrayList<>();
        // The handler has to sit on the delay thread itself, because a throw there would not
        // otherwise fail this test.
        for (Thread thread : Thread.getAllStackTraces().keySet()) {
            if (thread instanceof SplashDelayThread) {
                thread.setUncaughtExceptionHandler((t, e) -> uncaught.add(e));
            }
        }

        controller.get().getOnBackPressedDispatcher().onBackPressed();
        controller.pause().stop().destroy();
        Play.awaitSplashHandover(RuntimeEnvironment.getApplication());
        // An empty list means the delay thread finished without calling the released player.
        assertEquals(List.of(), uncaught);
    }
}
