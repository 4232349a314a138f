/*
 * Checks that turning sound off in one game screen carries over. A menu opened afterwards must
 * show the mute button, hide the volume button and keep its player stopped. After Hawk is torn
 * down and the application is recreated, the splash music must stay stopped and the menu it hands
 * over to must be silent too.
 */
package com.norrerio.kidzabc;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;

import com.orhanobut.hawk.Hawk;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;

/**
 * The one stored sound setting: set on one screen, read on the others and after a restart.
 */
@RunWith(RobolectricTestRunner.class)
public class SoundSettingTest {

    @Test
    public void soundTurnedOffInAGameStaysOffOnMenuAndAfterRestart() throws Exception {
        Play.giveMediaInfo();
        NumberActivity game = Robolectric.buildActivity(NumberActivity.class).setup().get();
        // One click on the game's volume control is the only change made to the setting in this
        // test.
        game.findViewById(R.id.volume).performClick();
        assertMenuSilent(Robolectric.buildActivity(MenuScreen.class).setup().get());

        // Tearing down Hawk and running the application's onCreate again stands for a restart, so
        // the checks below come after that reset.
        Hawk.destroy();
        Application app = RuntimeEnvironment.getApplication();
        app.onCreate();
        SplashScreen splash = Robolectric.buildActivity(SplashScreen.class).setup().get();
        assertEquals(ShadowMediaPlayer.State.STOPPED, shadowOf(splash.music).getState());
        Intent menu = Play.awaitSplashHandover(app);
        assertMenuSilent(Robolectric.buildActivity(MenuScreen.class, menu).setup().get());
    }

    private static void assertMenuSilent(MenuScreen menu) {
        assertEquals(View.VISIBLE, menu.muteButton.getVisibility());
        assertEquals(View.GONE, menu.volumeButton.getVisibility());
        assertEquals(ShadowMediaPlayer.State.STOPPED, shadowOf(menu.player).getState());
    }
}
