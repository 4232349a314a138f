/*
 * Opens each of the four games through the menu's own intent and plays one round. A wrong tile
 * brings a toast, a 500 ms vibration and no change of item. The right tile shows or speaks the
 * item's name, plays its sound in a new player and draws confetti. After the rest of the delay,
 * the next item appears with its three tiles. Shared helpers run these steps, so each test only
 * names its tiles, its player field and its rest.
 */
package com.norrerio.kidzabc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.media.MediaPlayer;
import android.os.Vibrator;
import android.speech.tts.TextToSpeech;
import android.view.View;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLegacyCanvas;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowTextToSpeech;
import org.robolectric.shadows.ShadowToast;

import java.util.HashSet;
import java.util.Set;
import java.util.function.Supplier;

import nl.dionsegijn.konfetti.KonfettiView;

/**
 * Each game as the menu opens it: a wrong tile dragged, then the right one, then the next item.
 */
@RunWith(RobolectricTestRunner.class)
public class GamesTest {

    @Test
    public void capitalLetters() {
        MainActivity game = Play.fromMenu(R.id.capital, MainActivity.class);
        // The speech engine reports that it is bound, as it does on a device.
        shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance()).getOnInitListener().onInit(TextToSpeech.SUCCESS);
        // The first item is A, shown with tiles A, B and C, so B is the wrong tile.
        assertWrongThenRightDrop(game, "B", "A", () -> game.player);
        assertEquals("Apple", shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance()).getLastSpokenText());
        assertEquals(ShadowMediaPlayer.State.STARTED, shadowOf(game.player).getState());
        assertConfettiDrawn(game.confettiView);
        assertEquals("Apple", game.itemNameView.getText().toString());
        assertEquals(game.getColor(R.color.A), game.itemNameView.getCurrentTextColor());
        // The next item is checked 5000 ms after the right drop: 1000 ms of confetti frames plus
        // this rest of 4000. The other games are checked at 3000 ms.
        assertNextItem(game, 4000, "B", "A", "B", "C");
    }

    @Test
    public void smallLetters() {
        SmallAlphabet game = Play.fromMenu(R.id.smalll, SmallAlphabet.class);
        assertWrongThenRightDrop(game, "c", "a", () -> game.player);
        assertEquals(View.VISIBLE, game.itemImageSmall.getVisibility());
        assertEquals(R.drawable.aa, shadowOf(game.itemImageSmall.getDrawable()).getCreatedFromResId());
        assertConfettiDrawn(game.konfettiView);
        assertNextItem(game, 2000, "b", "a", "b", "c");
    }

    @Test
    public void numbers() {
        NumberActivity game = Play.fromMenu(R.id.number, NumberActivity.class);
        assertWrongThenRightDrop(game, "Three", "One", () -> game.mediaPlayer);
        assertConfettiDrawn(game.confettiView);
        assertEquals("One", game.itemNameView.getText().toString());
        assertNextItem(game, 2000, "Two", "One", "Two", "Three");
    }

    @Test
    public void colours() {
        ColoreActivity game = Play.fromMenu(R.id.colores, ColoreActivity.class);
        assertWrongThenRightDrop(game, "R", "B", () -> game.mediaPlayer);
        assertEquals(R.drawable.blackso, shadowOf(game.itemImage.getDrawable()).getCreatedFromResId());
        assertConfettiDrawn(game.konfettiView);
        assertEquals("Black", game.itemNameView.getText().toString());
        assertNextItem(game, 2000, "Bl", "B", "Bl", "R");
        assertEquals(R.drawable.bluestar, shadowOf(game.itemImage.getDrawable()).getCreatedFromResId());
    }

    /** A wrong tile keeps the item; then the right one, whose sound replaces the wrong one's. */
    private static void assertWrongThenRightDrop(Activity game, String wrong, String item, Supplier<MediaPlayer> player) {
        Play.drop(game, Play.tile(game, wrong));
        assertEquals("Oops .. Try Again !", ShadowToast.getTextOfLatestToast());
        // The vibrator shadow keeps the length of the last vibration.
        assertEquals(500, shadowOf((Vibrator) game.getSystemService(Context.VIBRATOR_SERVICE)).getMilliseconds());
        // 6000 ms outlasts every next-item delay, so an unchanged item shows that the wrong tile
        // scheduled no switch.
        Play.idle(6000);
        assertEquals(item, ((ImageView) game.findViewById(R.id.item_image)).getContentDescription());
        // The player is read before the right drop, because that drop replaces it and must release
        // the old one.
        MediaPlayer buzz = player.get();
        Play.drop(game, Play.tile(game, item));
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(buzz).getState());
    }

    /** Draws the view frame by frame, as the device would, for one second after the drop. */
    private static void assertConfettiDrawn(KonfettiView view) {
        // Ten draws, 100 ms apart on the main clock, give the view one second of frame times to
        // move its particles.
        Canvas canvas = new Canvas(Bitmap.createBitmap(320, 480, Bitmap.Config.ARGB_8888));
        for (int frame = 0; frame < 10; frame++) {
            view.draw(canvas);
            Play.idle(100);
        }
        ShadowLegacyCanvas drawn = (ShadowLegacyCanvas) shadowOf(canvas);
        // The check passes once any rectangle or oval has been drawn with a paint.
        assertTrue(drawn.getRectPaintHistoryCount() + drawn.getOvalPaintHistoryCount() > 0);
    }

    /** After the rest of the delay, the next item shows with the three tiles given. */
    static void assertNextItem(Activity game, long rest, String item, String... tiles) {
        Play.idle(rest);
        assertEquals(item, ((ImageView) game.findViewById(R.id.item_image)).getContentDescription());
        Set<String> shown = new HashSet<>();
        for (int id : new int[]{R.id.dragview_option_1, R.id.dragview_option_2, R.id.dragview_option_3}) {
            shown.add(game.findViewById(id).getContentDescription().toString());
        }
        // Comparing sets ignores which slot holds which tile.
        assertEquals(Set.of(tiles), shown);
    }
}
