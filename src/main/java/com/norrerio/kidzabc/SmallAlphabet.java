/*
 * Lowercase letter quiz. itemImage shows letterImages[index], and its content description holds
 * the matching letter, while three draggable options carry letter pictures and letter
 * descriptions. b compares the dropped option's description with itemImage's and calls
 * showCorrectAnswer or showWrongAnswer. A correct answer cheers, shows the letter's picture and
 * posts SmallAlphabetDelayedHideTask on handler for three seconds later. nextLetter advances index
 * and rebuilds the options from positions. player is recreated for each answer and plays only
 * while VolumeSettings reports sound on.
 */
package com.norrerio.kidzabc;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Vibrator;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.meetic.dragueur.DraggableView;

import java.util.HashMap;
import java.util.Random;

import nl.dionsegijn.konfetti.KonfettiView;

import pl.droidsonroids.gif.GifImageView;

/* This activity uses the Dragueur library for drag and drop.
 *
 * This activity is taking the user through a-z alphabets.
 */
public class SmallAlphabet extends AppCompatActivity implements DraggableView.a_2, View.OnTouchListener, com.meetic.dragueur.k, View.OnClickListener {
    /**
     * nextLetter pairs imageA with option1View, imageB with option2View and imageC with
     * option3View. Each pair gets the picture and the description of the same letter.
     */
    ImageView imageA;
    ImageView imageB;
    ImageView imageC;
    GifImageView homeButton;
    ImageView itemImage;
    ImageView itemImageSmall;
    ImageView vanImage;
    ImageView imageD;
    DraggableView option1View;
    DraggableView option2View;
    DraggableView option3View;
    DraggableView option4View;
    DraggableView lastTouchedView;
    /**
     * Each answer releases the previous MediaPlayer before creating a new one. nextLetter stops it
     * and onDestroy releases it.
     */
    MediaPlayer player;
    ImageButton playAgainButton;
    ImageView muteButton;
    ImageView volumeButton;
    RelativeLayout optionLayout;
    RelativeLayout playAgainLayout;
    Context context;
    /**
     * showCorrectAnswer enlarges its text and nextLetter hides it.
     */
    TypeWriter typeWriter;
    // Required for analytics code-snipet for tracking.
    FirebaseAnalytics analytics;
    Bundle analyticsParams;
    KonfettiView konfettiView;
    // Shuffles the given array in place.
    static void shuffle(int[] array) {
        Random rand = new Random();
        // In-place Fisher-Yates shuffle: i walks from the last index down to 1 and swaps array[i]
        // with a random slot in 0..i. Arrays of length 0 or 1 are left unchanged. Example: for {4,
        // 5, 6}, i=2 picks from 0..2, then i=1 picks from 0..1.
        for (int i = array.length - 1; i > 0; i--) {
            // The bound is i + 1, so i itself can be picked and an element may stay where it is.
            int index = rand.nextInt(i + 1);
            // Simple swap
            int temp = array[index];
            array[index] = array[i];
            array[i] = temp;
        }
    }

    String[] choices = new String[4];

    /**
     * letters, letterPictures and letterImages are parallel arrays of 26 entries, all indexed by
     * index from a to z. letters gives the descriptions that are compared on a drop.
     */
    String[] letters = {"a", "b", "c", "d", "e", "f", "g", "h", "i", "j", "k", "l", "m", "n", "o", "p", "q", "r", "s", "t", "u", "v", "w", "x", "y", "z"};
    String[] letterWords = {"a for apple", "b for ball", "c for cat", "d for dog",
            "e for elephant", "f for fish", "g for goat", "h for hen",
            "i for ice-cream", "j for jug", "k for kite", "l for lion",
            "m for monkey", "n for nose", "o for orange", "p for parrot",
            "q for queen", "r for rat", "s for sun", "t for tomato",
            "u for umbrella", "v for van", "w for watch", "xylophone",
            "yak", "zebra"
    };


    int[] letterPictures = {R.drawable.aa, R.drawable.bb, R.drawable.cc, R.drawable.dd, R.drawable.ee,
            R.drawable.ff, R.drawable.gg, R.drawable.hh, R.drawable.ii, R.drawable.jj, R.drawable.kk, R.drawable.ll,
            R.drawable.mm, R.drawable.nn, R.drawable.oo, R.drawable.pp, R.drawable.qq, R.drawable.rr, R.drawable.ss,
            R.drawable.tt, R.drawable.uu, R.drawable.vv, R.drawable.ww, R.drawable.xx, R.drawable.yy, R.drawable.zz
    };
    // It stores the positions of the option.
    // It is needed to shuffle the position of options.
    int[] positions = new int[3];


    int[] letterImages = {R.drawable.a, R.drawable.b, R.drawable.c, R.drawable.d, R.drawable.e,
            R.drawable.f, R.drawable.g, R.drawable.h, R.drawable.i, R.drawable.j,
            R.drawable.k, R.drawable.l, R.drawable.m, R.drawable.n, R.drawable.o, R.drawable.p,
            R.drawable.q, R.drawable.r, R.drawable.s, R.drawable.t, R.drawable.u, R.drawable.v, R.drawable.w,
            R.drawable.x, R.drawable.y, R.drawable.z
    };

    HashMap<String, Integer> drawableIds = new HashMap<>();
    int[] numberImages = {R.drawable.one, R.drawable.two, R.drawable.three, R.drawable.four,
            R.drawable.five, R.drawable.six, R.drawable.seven, R.drawable.eight, R.drawable.nine};


    /**
     * Current letter, from 0 for a to 25 for z. nextLetter wraps it back to 0 after 25.
     */
    int index = 0;
    /**
     * Built while the activity is constructed, so its tasks run on the main thread. onDestroy
     * removes all of them.
     */
    final Handler handler = new Handler();

    /**
     * playAgainButton is registered to this listener in onCreate.
     */
    @Override
    public void onClick(View v) {
    }

    @Override
    public void a(DraggableView draggableView) {
        Log.d("LOGCAT", "On Drag Cancel");
    }

    @Override
    public void a(DraggableView draggableView, float offsetX, float offsetY) {
    }

    @Override
    public boolean a(DraggableView draggableView, int duration) {
        return true;
    }

    @Override
    public boolean a(DraggableView draggableView, com.meetic.dragueur.a_2 thrownDirection, int duration) {
        return true;
    }

    @Override
    public void a(DraggableView draggableView, com.meetic.dragueur.a_2 direction) {
        Log.d("LOGCAT", "Drag event started");
    }

    /**
     * Makes the option draggable again, then compares its content description with itemImage's,
     * ignoring case. Example: dropping the option described "C" while itemImage holds "c" counts
     * as correct.
     */
    @Override
    public void b(DraggableView draggableView, com.meetic.dragueur.a_2 thrownDirection) {
        draggableView.setDraggable(true);
        draggableView.a(100);
        Log.d("LOGCAT", "Drag event End");

        // Both descriptions must be non-null here. nextLetter sets them for itemImage and the
        // first three options.
        if (draggableView.getContentDescription().toString().equalsIgnoreCase(itemImage.getContentDescription().toString())) {
            // The option is hidden while optionLayout is removed, then shown again. optionLayout
            // stays gone until nextLetter makes it visible.
            draggableView.setVisibility(View.INVISIBLE);
            optionLayout.setVisibility(View.GONE);
            showCorrectAnswer();
            draggableView.setVisibility(View.VISIBLE);

        } else {
            // optionLayout stays visible, so the child can drop another option.
            draggableView.setVisibility(View.VISIBLE);
            showWrongAnswer();
            Toast.makeText(this, "Oops .. Try Again !", Toast.LENGTH_SHORT).show();
        }

    }

    @Override
    public void b(DraggableView draggableView, float offsetX, float offsetY) {
        Log.d("LOGCAT", "On Drag ");
    }

    /**
     * Called only from showCorrectAnswer. Colours and counts are fixed, and the only value taken
     * from the screen is konfettiView.getWidth(), padded by 50 on each side.
     */
    public void celebrate() {

        nl.dionsegijn.konfetti.c_2 party = konfettiView.a();
        party.a(new int[]{Color.YELLOW, Color.GREEN, Color.MAGENTA});
        party.a(0.0, 359.0);
        party.a(1f, 5f);
        party.a(true);
        party.a(2000L);
        party.a(new nl.dionsegijn.konfetti.c.c_2[]{nl.dionsegijn.konfetti.c.c_2.RECT, nl.dionsegijn.konfetti.c.c_2.CIRCLE});
        party.a(new nl.dionsegijn.konfetti.c.d_2[]{new nl.dionsegijn.konfetti.c.d_2(12, 5f)});
        party.a(-50f, konfettiView.getWidth() + 50f, -50f, -50f);
        party.a(300, 5000L);
    }

    /**
     * Answers a wrong drop with an error sound, a horizontal shake of the whole screen and a 500
     * ms vibration.
     */
    public void showWrongAnswer() {
        if (player != null) {
            player.release();
        }
        player = MediaPlayer.create(context, R.raw.metal_gear_solid);
        // android.R.id.content is the parent of the layout set in onCreate, so the whole screen
        // shakes.
        View view = getWindow().getDecorView().findViewById(android.R.id.content);
        // translationX keyframes in pixels swing by 25, then 15, then 6, and end at 0, so the view
        // comes back to its place after 600 ms.
        ObjectAnimator anim =
                ObjectAnimator.ofFloat(view, "translationX", 0, 25, -25, 25, -25, 15, -15, 6, -6, 0);
        anim.setDuration(600);
        anim.start();

        // vibrate needs the VIBRATE permission, otherwise the system throws a SecurityException.
        Vibrator v = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
// Vibrate for 500 milliseconds
        v.vibrate(500);

        // With sound off, the new player is stopped without ever starting, so nothing is heard. It
        // is still held until the next release.
        if (VolumeSettings.isVolumeOn()) {
            player.start();
        } else {
            player.stop();
        }
    }

    /**
     * Creates the cheering player, throws confetti, shows letterPictures[index] in itemImageSmall
     * and sets typeWriter's text to 70 sp. Three seconds later handler runs
     * SmallAlphabetDelayedHideTask with this activity.
     */
    public void showCorrectAnswer() {


        if (player != null) {
            player.release();
        }
        player = MediaPlayer.create(context, R.raw.kids_cheering);

        celebrate();


        itemImageSmall.setVisibility(View.VISIBLE);
        itemImageSmall.setImageResource(letterPictures[index]);
        typeWriter.setTextSize(70f);
        if (VolumeSettings.isVolumeOn()) {
            player.start();
        } else {
            player.stop();
        }

        // onDestroy removes this pending task, so it does not run after the activity is gone.
        handler.postDelayed(new SmallAlphabetDelayedHideTask(this), 3000);

    }

    /**
     * Hides the answer views and advances index. It then shows the new letter in itemImage and
     * fills the three options from positions. Example: going from index 6 to 7 sets positions to
     * {7, 6, 8} and shuffles it, so h, g and i appear in random order.
     */
    public void nextLetter() {
        typeWriter.setVisibility(View.GONE);
        itemImageSmall.setVisibility(View.GONE);
        index++;
        // After z, index wraps to 0 and positions is reset to 0, 1, 2 (a, b, c) and shuffled, so
        // the options then hold a, b and c in random order.
        if (index >= 26) {
            index = 0;
            positions[0] = 0;
            positions[1] = 1;
            positions[2] = 2;
            shuffle(positions);
        }
        itemImage.setImageResource(letterImages[index]);
        itemImage.setContentDescription(letters[index]);
        optionLayout.setVisibility(View.VISIBLE);
        playAgainLayout.setVisibility(View.GONE);
        konfettiView.b();
        player.stop();

        // For index 0 and 25, this branch fills the options directly. The positions-based
        // assignments after the if chain then replace those values, so index 25 shows positions as
        // left by index 24, which is 23, 24 and 25 shuffled.
        if (index <= 0) {
            Log.e("CurrentPosition :", "if " + index);
            imageA.setImageResource(letterPictures[index]);
            option1View.setContentDescription(letters[index]);
            imageB.setImageResource(letterPictures[index + 1]);
            option2View.setContentDescription(letters[index + 1]);
            imageC.setImageResource(letterPictures[index + 2]);
            option3View.setContentDescription(letters[index + 2]);
        } else if (index < 25) {
            Log.e("CurrentPosition :", "else " + index);
            positions[0] = index;
            Log.e("CurrentPosition :", "0 " + index);
            positions[1] = index - 1;
            Log.e("CurrentPosition :", "1 " + (index - 1));
            positions[2] = index + 1;

            Log.e("CurrentPosition :", "2 " + positions[2]);

            SmallAlphabet.shuffle(positions);
        } else {
            Log.e("CurrentPosition :", "else if " + index);
            imageA.setImageResource(letterPictures[index]);
            option1View.setContentDescription(letters[index]);
            imageB.setImageResource(letterPictures[index - 1]);
            option2View.setContentDescription(letters[index - 1]);
            imageC.setImageResource(letterPictures[index - 2]);
            option3View.setContentDescription(letters[index - 2]);
        }
        // These assignments run for every index and replace whatever the branch set, so the
        // options shown always come from positions.
        imageA.setImageResource(letterPictures[positions[0]]);
        option1View.setContentDescription(letters[positions[0]]);
        imageB.setImageResource(letterPictures[positions[1]]);
        option2View.setContentDescription(letters[positions[1]]);
        imageC.setImageResource(letterPictures[positions[2]]);
        option3View.setContentDescription(letters[positions[2]]);
    }

    /**
     * Goes fullscreen, logs a SELECT_CONTENT event and finds every view. It wires the buttons and
     * gives each of the four options a rotation of 10, rotation enabled and this activity as its
     * drag listener.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        setContentView(R.layout.activity_small_alphabet);
        context = this;


        final String firebaseScreenName = "MenuScreen";
        // Below code snips for the Google Firebase Analytics.
        analytics = FirebaseAnalytics.getInstance(this);
        analyticsParams = new Bundle();
        // Add the screen name parameter
        analyticsParams.putString(FirebaseAnalytics.Param.ITEM_ID, "1");
        analyticsParams.putString(FirebaseAnalytics.Param.ITEM_NAME, firebaseScreenName);
        analytics.logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, analyticsParams);
        analytics.setAnalyticsCollectionEnabled(true);


        homeButton = findViewById(R.id.homebtn);

        option1View = findViewById(R.id.dragview_option_1);
        option2View = findViewById(R.id.dragview_option_2);
        option3View = findViewById(R.id.dragview_option_3);
        option4View = findViewById(R.id.dragview_option_4);

        imageA = findViewById(R.id.iv_a);
        imageB = findViewById(R.id.iv_b);
        imageC = findViewById(R.id.iv_c);
        imageD = findViewById(R.id.iv_d);
        typeWriter = findViewById(R.id.tv_item_name);


        optionLayout = findViewById(R.id.layout_option);
        playAgainLayout = findViewById(R.id.layout_play_again);


        playAgainButton = findViewById(R.id.ibt_pay_again);
        playAgainButton.setOnClickListener(this);

        volumeButton = findViewById(R.id.volume);
        muteButton = findViewById(R.id.mute);

        volumeButton.setOnClickListener(new SmallAlphabetMuteClickListener(this));
        muteButton.setOnClickListener(new SmallAlphabetUnmuteClickListener(this));

        vanImage = findViewById(R.id.iv_van);

        homeButton.setOnClickListener(new SmallAlphabetMenuClickListener(this));
        itemImage = findViewById(R.id.item_image);
        itemImageSmall = findViewById(R.id.item_image_small);
        konfettiView = findViewById(R.id.viewKonfetti);

        // Setting the rotation value for the option1View
        option1View.setRotationValue(10);
        // Rotating the view
        option1View.setRotationEnabled(true);

        option1View.setDragListener(this);
        option1View.setViewAnimator(this);

        option1View.setViewAnimator(new com.meetic.dragueur.g<>());

        // option2View
        option2View.setRotationValue(10);
        option2View.setRotationEnabled(true);

        option2View.setViewAnimator(new com.meetic.dragueur.g<>());
        option2View.setDragListener(this);

        // option3View
        option3View.setRotationValue(10);
        option3View.setRotationEnabled(true);

        option3View.setViewAnimator(new com.meetic.dragueur.g<>());
        option3View.setDragListener(this);

        // option4View
        option4View.setRotationValue(10);
        option4View.setRotationEnabled(true);

        option4View.setViewAnimator(new com.meetic.dragueur.g<>());
        option4View.setDragListener(this);


    }

    /**
     * Records the touched view and returns false, so the touch is not consumed and the view's own
     * drag handling still receives it. The cast requires that this listener be set only on
     * DraggableView instances.
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        lastTouchedView = (DraggableView) v;
        return false;
    }

    @Override
    protected void onDestroy() {
        // Pending tasks, including the delayed hide, are cleared before the player is released, so
        // no task runs after destruction.
        handler.removeCallbacksAndMessages(null);
        if (player != null) {
            player.release();
        }
        super.onDestroy();
    }


}
