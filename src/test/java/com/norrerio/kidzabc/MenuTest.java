/*
 * Builds the menu on its own and checks what each control does. Each game button logs an analytics
 * event, starts its game with rotate animations and finishes the menu, and the music stops when
 * the menu pauses. Every resume makes a new player and releases the old one. The volume and mute
 * buttons swap places, stop or start the music and store a setting that a game can change too.
 * Back starts the home screen and stops the music.
 */
package com.norrerio.kidzabc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.media.MediaPlayer;
import android.view.View;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowMediaPlayer;

/**
 * The menu: its four buttons, its music and its two sound buttons, and Back.
 */
@RunWith(RobolectricTestRunner.class)
public class MenuTest {

    @Before
    public void giveMediaInfo() {
        Play.giveMediaInfo();
    }

    @Test
    public void eachButtonLogsStopsTheMusicAndOpensItsGame() {
        // Each call builds a fresh menu, so every button is checked from the same starting state.
        assertOpens(R.id.capital, "ABCDLaunch", MainActivity.class);
        assertOpens(R.id.smalll, "AaZzLaunch", SmallAlphabet.class);
        assertOpens(R.id.number, "NumberLaunch", NumberActivity.class);
        assertOpens(R.id.colores, "ColoreScreenLaunch", ColoreActivity.class);
    }

    private static void assertOpens(int button, String event, Class<?> game) {
        ActivityController<MenuScreen> controller = Robolectric.buildActivity(MenuScreen.class).setup();
        MenuScreen menu = controller.get();
        // Clearing drops the logs from setup, so entry 0 belongs to the click.
        ShadowLog.clear();
        menu.findViewById(button).performClick();
        assertEquals("select_content 1 " + event, ShadowLog.getLogsForTag("FirebaseAnalytics").get(0).msg);
        assertEquals(game.getName(), shadowOf(menu).getNextStartedActivity().getComponent().getClassName());
        assertTrue(menu.isFinishing());
        assertEquals(R.anim.rotate_in, shadowOf(menu).getPendingTransitionEnterAnimationResourceId());
        assertEquals(R.anim.rotate_out, shadowOf(menu).getPendingTransitionExitAnimationResourceId());
        // As the system does once the game covers the menu.
        controller.pause();
        // The music stops on pause, not on the click, so the check comes after pause.
        assertEquals(ShadowMediaPlayer.State.STOPPED, shadowOf(menu.player).getState());
    }

    @Test
    public void musicPlaysOnEveryResumeWhileSoundIsOn() {
        ActivityController<MenuScreen> controller = Robolectric.buildActivity(MenuScreen.class).setup();
        MenuScreen menu = controller.get();
        MediaPlayer first = menu.player;
        assertEquals(ShadowMediaPlayer.State.STARTED, shadowOf(first).getState());
        assertEquals(View.VISIBLE, menu.volumeButton.getVisibility());
        assertEquals(View.GONE, menu.muteButton.getVisibility());
        controller.pause();
        assertEquals(ShadowMediaPlayer.State.STOPPED, shadowOf(first).getState());
        controller.resume();
        // Resume makes a new player rather than restarting the stopped one, and the old one ends
        // released.
        assertEquals(ShadowMediaPlayer.State.STARTED, shadowOf(menu.player).getState());
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(first).getState());
    }

    @Test
    public void soundTurnedOnInAGameShowsOnlyTheVolumeButtonBack() {
        ActivityController<MenuScreen> controller = Robolectric.buildActivity(MenuScreen.class).setup();
        MenuScreen menu = controller.get();
        menu.volumeButton.performClick();
        controller.pause();
        // While the menu is paused, a game's mute button turns sound back on through the shared
        // VolumeSettings.
        Robolectric.buildActivity(NumberActivity.class).setup().get().findViewById(R.id.mute).performClick();
        controller.resume();
        // On resume the menu reads that setting instead of keeping the buttons it showed before
        // pausing.
        assertEquals(View.VISIBLE, menu.volumeButton.getVisibility());
        assertEquals(View.GONE, menu.muteButton.getVisibility());
    }

    @Test
    public void volumeButtonTurnsSoundOffAndMuteButtonOnAgain() {
        MenuScreen menu = Robolectric.buildActivity(MenuScreen.class).setup().get();
        menu.volumeButton.performClick();
        // The volume button stops the same player without releasing it, so the mute button can
        // start it again.
        assertEquals(ShadowMediaPlayer.State.STOPPED, shadowOf(menu.player).getState());
        assertEquals(View.GONE, menu.volumeButton.getVisibility());
        assertEquals(View.VISIBLE, menu.muteButton.getVisibility());
        assertFalse(VolumeSettings.isVolumeOn());

        menu.muteButton.performClick();
        assertEquals(ShadowMediaPlayer.State.STARTED, shadowOf(menu.player).getState());
        assertEquals(View.VISIBLE, menu.volumeButton.getVisibility());
        assertEquals(View.GONE, menu.muteButton.getVisibility());
        assertTrue(VolumeSettings.isVolumeOn());
    }

    @Test
    public void backSendsTheUserHomeAndStopsTheMusic() {
        MenuScreen menu = Robolectric.buildActivity(MenuScreen.class).setup().get();
        // onBackPressed is called directly, and the next started intent must be the home intent.
        menu.onBackPressed();
        Intent home = shadowOf(menu).getNextStartedActivity();
        assertEquals(Intent.ACTION_MAIN, home.getAction());
        assertTrue(home.hasCategory(Intent.CATEGORY_HOME));
        assertEquals(ShadowMediaPlayer.State.STOPPED, shadowOf(menu.player).getState());
    }
}
