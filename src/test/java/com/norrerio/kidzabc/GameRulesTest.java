/*
 * Checks the rules that the four games share, with each game built straight by Robolectric. One
 * test walks every round of each game through its wrap-around. Others check that capital-letter
 * pictures match their words, that the sound buttons store a setting each game obeys, and that
 * closing a game releases its player and cancels the pending item. The rest cover Home,
 * TypeWriter's ticking and the speech helper's two silent cases.
 */
package com.norrerio.kidzabc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.media.MediaPlayer;
import android.speech.tts.TextToSpeech;
import android.view.View;
import android.widget.ImageView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowTextToSpeech;

import java.util.List;
import java.util.function.Supplier;

/**
 * The rules that the games rest on: the options of each round, the sound buttons, the home button,
 * the typed word and the speech helper.
 */
@RunWith(RobolectricTestRunner.class)
public class GameRulesTest {

    @Before
    public void giveMediaInfo() {
        Play.giveMediaInfo();
    }

    @Test
    public void everyRoundShowsItsItemWithItsNeighboursAndWrapsAround() {
        MainActivity capital = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Each game passes its own item array and the method that advances a round, so the walk
        // does not wait for delays.
        assertEveryRound(capital, capital.alphabet, capital::nextItem);
        SmallAlphabet small = Robolectric.buildActivity(SmallAlphabet.class).setup().get();
        assertEveryRound(small, small.letters, small::nextLetter);
        NumberActivity number = Robolectric.buildActivity(NumberActivity.class).setup().get();
        assertEveryRound(number, number.numberWords, number::showNextNumber);
        ColoreActivity colour = Robolectric.buildActivity(ColoreActivity.class).setup().get();
        assertEveryRound(colour, colour.colorCodes, colour::advanceRound);
    }

    /** After the first item is matched, every item up to the last and the first again. */
    private static void assertEveryRound(Activity game, String[] items, Runnable next) {
        // Matching the first item and idling past every game's next-item delay moves each game on
        // to item 1.
        Play.drop(game, Play.tile(game, items[0]));
        Play.idle(6000);
        for (int round = 1; round <= items.length + 1; round++) {
            // By modulo, round n+1 lands on index 1 again, so the walk goes past the wrap from the
            // last item to the first.
            int item = round % items.length;
            // The three tiles are the item and its neighbours, clamped into the array. With n
            // items, item 1 shows tiles 0 to 2, and item n-1 shows n-3 to n-1. After the wrap,
            // item 0 shows 0 to 2 again.
            int first = Math.max(0, Math.min(item - 1, items.length - 3));
            GamesTest.assertNextItem(game, 0, items[item], items[first], items[first + 1], items[first + 2]);
            next.run();
        }
    }

    @Test
    public void eachCapitalLetterPictureShowsTheWordSpokenForIt() {
        MainActivity capital = Robolectric.buildActivity(MainActivity.class).setup().get();
        for (int item = 0; item < capital.itemImages.length; item++) {
            // Underscores leave the resource name, and case and hyphens leave the word. For
            // example, a name "x_y" and a word "X-y" both become "xy".
            String picture = capital.getResources().getResourceEntryName(capital.itemImages[item]).replace("_", "");
            String word = capital.itemWords[item].toLowerCase().replace("-", "");
            assertTrue(picture + " for " + word, picture.contains(word));
        }
    }

    @Test
    public void soundButtonsStoreTheSettingThatEachGameFollows() {
        MainActivity capital = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Each wrong tile is a tile of the first item that is not the item itself.
        assertSoundButtons(capital, "B", () -> capital.player);
        SmallAlphabet small = Robolectric.buildActivity(SmallAlphabet.class).setup().get();
        assertSoundButtons(small, "b", () -> small.player);
        NumberActivity number = Robolectric.buildActivity(NumberActivity.class).setup().get();
        assertSoundButtons(number, "Two", () -> number.mediaPlayer);
        ColoreActivity colour = Robolectric.buildActivity(ColoreActivity.class).setup().get();
        assertSoundButtons(colour, "Bl", () -> colour.mediaPlayer);
    }

    private static void assertSoundButtons(Activity game, String wrong, Supplier<MediaPlayer> player) {
        View volume = game.findViewById(R.id.volume);
        View mute = game.findViewById(R.id.mute);
        volume.performClick();
        assertEquals(View.GONE, volume.getVisibility());
        assertEquals(View.VISIBLE, mute.getVisibility());
        assertFalse(VolumeSettings.isVolumeOn());
        Play.drop(game, Play.tile(game, wrong));
        MediaPlayer silent = player.get();
        // With sound off, the drop leaves the game's player stopped, not playing.
        assertEquals(ShadowMediaPlayer.State.STOPPED, shadowOf(silent).getState());
        // One second passes, as long as each sound lasts under giveMediaInfo, before the next
        // drop.
        Play.idle(1000);

        mute.performClick();
        assertEquals(View.VISIBLE, volume.getVisibility());
        assertEquals(View.GONE, mute.getVisibility());
        assertTrue(VolumeSettings.isVolumeOn());
        Play.drop(game, Play.tile(game, wrong));
        assertEquals(ShadowMediaPlayer.State.STARTED, shadowOf(player.get()).getState());
        // The second drop made a new player and released the one from the muted drop.
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(silent).getState());
    }

    @Test
    public void leavingAGameReleasesItsSoundAndCancelsItsNextItem() {
        ActivityController<MainActivity> capital = Robolectric.buildActivity(MainActivity.class).setup();
        assertLeaving(capital, "A", () -> capital.get().player);
        ActivityController<SmallAlphabet> small = Robolectric.buildActivity(SmallAlphabet.class).setup();
        assertLeaving(small, "a", () -> small.get().player);
        ActivityController<NumberActivity> number = Robolectric.buildActivity(NumberActivity.class).setup();
        assertLeaving(number, "One", () -> number.get().mediaPlayer);
        ActivityController<ColoreActivity> colour = Robolectric.buildActivity(ColoreActivity.class).setup();
        assertLeaving(colour, "B", () -> colour.get().mediaPlayer);
    }

    /** The right tile dropped, then the screen closed before the next item is due. */
    private static void assertLeaving(ActivityController<? extends Activity> controller, String item, Supplier<MediaPlayer> player) {
        Activity game = controller.get();
        // The right tile starts the delayed switch to the next item, and the screen closes before
        // that switch is due.
        Play.drop(game, Play.tile(game, item));
        controller.pause().stop().destroy();
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(player.get()).getState());
        // 6000 ms passes the longest wait in GamesTest: 1000 ms of confetti plus a 4000 ms rest
        // for capital letters. An unchanged item therefore means the pending switch was cancelled.
        Play.idle(6000);
        assertEquals(item, ((ImageView) game.findViewById(R.id.item_image)).getContentDescription());
    }

    @Test
    public void homeButtonOpensMenuAndClosesGame() {
        for (Class<? extends Activity> screen : List.of(MainActivity.class, SmallAlphabet.class, NumberActivity.class, ColoreActivity.class)) {
            Activity game = Robolectric.buildActivity(screen).setup().get();
            game.findViewById(R.id.homebtn).performClick();
            assertEquals(MenuScreen.class.getName(), shadowOf(game).getNextStartedActivity().getComponent().getClassName());
            assertTrue(game.isFinishing());
            assertEquals(R.anim.rotate_out, shadowOf(game).getPendingTransitionEnterAnimationResourceId());
        }
    }

    @Test
    public void typedWordGrowsOneCharacterATickUntilWhole() {
        TypeWriter typeWriter = new TypeWriter(RuntimeEnvironment.getApplication());
        // Text set before animateText must be gone at once, before any tick runs.
        typeWriter.setText("Apple");
        typeWriter.animateText("Cat");
        assertEquals("", typeWriter.getText().toString());
        // The first 150 ms still shows nothing. Each later 150 ms adds one character, so the whole
        // word shows after 600 ms.
        for (String shown : new String[]{"", "C", "Ca", "Cat"}) {
            Play.idle(150);
            assertEquals(shown, typeWriter.getText().toString());
        }
        // Once the word is whole, no typing task stays queued on the handler.
        assertFalse(typeWriter.handler.hasCallbacks(typeWriter.typingTask));
    }

    @Test
    public void speechHelperDropsTextWhenDisabledOrItsEngineFailed() {
        TextToSpeechHelper disabled = new TextToSpeechHelper(RuntimeEnvironment.getApplication());
        // The init succeeds, so only the disabled flag can hold the text back.
        disabled.onInit(TextToSpeech.SUCCESS);
        disabled.setEnabled(false);
        disabled.speak("Apple");
        assertNull(shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance()).getLastSpokenText());

        TextToSpeechHelper failed = new TextToSpeechHelper(RuntimeEnvironment.getApplication());
        // Here nothing is disabled, so the failed init alone keeps the text from the engine, which
        // is now the last instance created.
        failed.onInit(TextToSpeech.ERROR);
        failed.speak("Ball");
        assertNull(shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance()).getLastSpokenText());
    }
}
