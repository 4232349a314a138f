/*
 * Runs a number-matching round: a picture showing a count of objects is paired with three
 * draggable number cards, and the child drags the card that matches. Matching works through
 * content descriptions: showNextNumber writes a number word on the picture and on each card, and
 * the drag-end callback compares them without regard to case. A match plays cheering, confetti and
 * the typed number word, then posts a delayed task; a miss shakes the screen, vibrates and shows a
 * toast. The shared state is currentIndex, the positions array, the single MediaPlayer and the
 * Handler, and onDestroy clears the Handler and the player.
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

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.meetic.dragueur.DraggableView;

import java.util.HashMap;
import java.util.Random;

import nl.dionsegijn.konfetti.KonfettiView;

import pl.droidsonroids.gif.GifImageView;

public class NumberActivity extends AppCompatActivity implements DraggableView.a_2, View.OnTouchListener,
        com.meetic.dragueur.k, View.OnClickListener {
    RelativeLayout optionLayout;

    RelativeLayout playAgainLayout;


    ImageButton playAgainButton;

    ImageView firstOptionImage, secondOptionImage, thirdOptionImage, fourthOptionImage;
    GifImageView homeButton;
    ImageView volumeButton, muteButton;


    FirebaseAnalytics analytics;
    Bundle analyticsBundle;

    ImageView itemImage;

    ImageView vanImage;


    DraggableView optionView1, optionView2, optionView3, optionView4;
    DraggableView lastTouchedView;

    KonfettiView confettiView;
    MediaPlayer mediaPlayer;

    Context context;
    TypeWriter itemNameView;
    /**
     * Words used as content descriptions for matching, indexed 0 to 9 in step with countImages and
     * numberImages.
     */
    String[] numberWords = new String[]{"One", "Two", "Three", "Four", "Five", "Six", "Seven", "Eight", "Nine", "Ten"};
    String[] optionLabels = new String[4];
    String[] alphabet = new String[]{"a", "b", "c", "d", "e", "f", "g", "h", "i", "j", "k", "l", "m", "n", "o", "p", "q", "r", "s", "t", "u", "v", "w", "x", "y", "z"};
    /**
     * Words shown as typed text after a correct drop, indexed by currentIndex.
     */
    String[] numberWordsText = new String[]{"One", "Two", "Three", "Four", "Five", "Six", "Seven", "Eight", "Nine", "Ten"};
    /**
     * The three indices into numberImages and numberWords shown on the three option cards, in
     * display order.
     */
    int[] positions = new int[]{0, 0, 0};
    /**
     * Count pictures for the target number, indexed by currentIndex; all index arrays must hold
     * ten entries in the same order.
     */
    int countImages[] = new int[]{R.drawable.count_one, R.drawable.count_tow, R.drawable.count_three, R.drawable.count_four, R.drawable.count_five, R.drawable.count_six, R.drawable.count_seven, R.drawable.count_eaght, R.drawable.count_nine, R.drawable.count_ten};
    HashMap<String, Integer> nameToResource = new HashMap<String, Integer>();
    int numberImages[] = new int[]{R.drawable.one, R.drawable.two, R.drawable.three, R.drawable.four, R.drawable.five, R.drawable.six, R.drawable.seven, R.drawable.eight, R.drawable.nine, R.drawable.ten};
    /**
     * The index of the target number; showNextNumber increments it before use, so its first call
     * shows index 1 (the word "Two").
     */
    int currentIndex = 0;
    /**
     * Runs the delayed task posted after a correct match; onDestroy cancels anything still
     * pending.
     */
    final Handler handler = new Handler();





    // Implementing Fisher-Yates shuffle
    static void shuffleArray(int[] ar) {
        // The loop walks i down from the last slot and swaps it with a random slot in 0..i,
        // inclusive of i itself. For {3,4,5}, i=2 might pick 0 to give {5,4,3}, then i=1 might
        // pick 1 to leave it unchanged.
        Random rnd = new Random();
        for (int i = ar.length - 1; i > 0; i--) {
            int index = rnd.nextInt(i + 1);
            // Simple swap
            int temp = ar[index];
            ar[index] = ar[i];
            ar[i] = temp;
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fullscreen is requested before setContentView, while the window is being set up.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_number);

        context = this;

        analytics = FirebaseAnalytics.getInstance(this);

        analyticsBundle = new Bundle();

        // Logs one content-selection event that identifies this screen each time the activity is
        // created.
        analyticsBundle.putString(FirebaseAnalytics.Param.ITEM_ID, "1");
        analyticsBundle.putString(FirebaseAnalytics.Param.ITEM_NAME, "NumberScreen");
        analytics.logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, analyticsBundle);
        analytics.setAnalyticsCollectionEnabled(true);


        homeButton = findViewById(R.id.homebtn);


        optionView1 = findViewById(R.id.dragview_option_1);
        optionView2 = findViewById(R.id.dragview_option_2);
        optionView3 = findViewById(R.id.dragview_option_3);
        optionView4 = findViewById(R.id.dragview_option_4);

        firstOptionImage = findViewById(R.id.iv_a);
        secondOptionImage = findViewById(R.id.iv_b);
        thirdOptionImage = findViewById(R.id.iv_c);
        fourthOptionImage = findViewById(R.id.iv_d);


        itemNameView = findViewById(R.id.tv_item_name);


        optionLayout = findViewById(R.id.layout_option);


        playAgainLayout = findViewById(R.id.layout_play_again);


        playAgainButton = findViewById(R.id.ibt_pay_again);

        playAgainButton.setOnClickListener(this);

        volumeButton = findViewById(R.id.volume);
        muteButton = findViewById(R.id.mute);
        volumeButton.setOnClickListener(new NumberMuteClickListener(NumberActivity.this));
        muteButton.setOnClickListener(new NumberUnmuteClickListener(NumberActivity.this));
        vanImage = findViewById(R.id.iv_van);
        homeButton.setOnClickListener(new NumberMenuClickListener(NumberActivity.this));

        itemImage = findViewById(R.id.item_image);

        confettiView = findViewById(R.id.viewKonfetti);
        // Each card tilts by a rotation value of 10 while dragged and reports its drag events to
        // this activity.
        optionView1.setRotationValue(10);
        optionView1.setRotationEnabled(true);
        optionView1.setDragListener(this);
        optionView1.setViewAnimator(this);

        optionView1.setViewAnimator(new com.meetic.dragueur.g<>());
        optionView2.setRotationValue(10);
        optionView2.setRotationEnabled(true);
        optionView2.setViewAnimator(new com.meetic.dragueur.g<>());
        optionView2.setDragListener(this);


        optionView3.setRotationValue(10);
        optionView3.setRotationEnabled(true);
        optionView3.setViewAnimator(new com.meetic.dragueur.g<>());
        optionView3.setDragListener(this);

        optionView4.setRotationValue(10);
        optionView4.setRotationEnabled(true);
        optionView4.setViewAnimator(new com.meetic.dragueur.g<>());
        optionView4.setDragListener(this);


    }


    @Override
    public void a(DraggableView draggableView, com.meetic.dragueur.a_2 direction) {
        Log.d("LOGCAT", "Drag event started");
    }

    @Override
    public boolean a(DraggableView view, int duration) {
        return true;
    }

    @Override
    public boolean a(DraggableView view, com.meetic.dragueur.a_2 direction, int duration) {
        return true;
    }

    @Override
    public void a(DraggableView draggableView, float posX, float posY) {

    }

    @Override
    public void b(DraggableView draggableView, float posX, float posY) {
        Log.d("LOGCAT", "On Drag ");
    }

    @Override
    public void b(DraggableView draggableView, com.meetic.dragueur.a_2 direction) {
        // The card is made draggable again at once, so the child can retry after a miss.
        draggableView.setDraggable(true);
        draggableView.a(100);
        Log.d("LOGCAT", "Drag event End");

        // Both views need a content description here, because toString() on a null one would
        // throw.
        if (draggableView.getContentDescription().toString().equalsIgnoreCase(itemImage.getContentDescription().toString())) {

            // The option layout is hidden before the card is shown again, so the card stays off
            // screen along with its parent until the next round.
            draggableView.setVisibility(View.INVISIBLE);
            optionLayout.setVisibility(View.GONE);
            playCorrectFeedback();
            draggableView.setVisibility(View.VISIBLE);
        } else {

            // On a miss the card stays visible in its layout for another try.
            draggableView.setVisibility(View.VISIBLE);
            playWrongFeedback();
            Toast.makeText(NumberActivity.this, "Oops .. Try Again !", Toast.LENGTH_SHORT).show();
        }

    }


    @Override
    public void onClick(View view) {

    }

    @Override
    public void a(DraggableView draggableView) {
        Log.d("LOGCAT", "On Drag Cancel");
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {

        // Stores the touched card and returns false, so the touch is not consumed and dragging
        // still gets it.
        lastTouchedView = (DraggableView) v;

        return false;
    }

    public void showConfetti() {
        // Called only from playCorrectFeedback, so a burst goes with each correct drop.
        nl.dionsegijn.konfetti.c_2 party = confettiView.a();
        party.a(new int[]{Color.YELLOW, Color.GREEN, Color.MAGENTA});
        party.a(0.0, 359.0);
        party.a(1f, 5f);
        party.a(true);
        party.a(2000L);
        party.a(new nl.dionsegijn.konfetti.c.c_2[]{nl.dionsegijn.konfetti.c.c_2.RECT, nl.dionsegijn.konfetti.c.c_2.CIRCLE});

        party.a(new nl.dionsegijn.konfetti.c.d_2[]{new nl.dionsegijn.konfetti.c.d_2(12, 5f)});
        party.a(-50f, confettiView.getWidth() + 50f, -50f, -50f);
        party.a(300, 5000L);
    }


    public void playWrongFeedback() {
        // The earlier player is released before a new one is created, so only one player holds
        // resources at a time.
        if (mediaPlayer != null)
            mediaPlayer.release();
        mediaPlayer = MediaPlayer.create(context, R.raw.metal_gear_solid);




        // Shakes the whole content view sideways over 600 ms, with a swing that shrinks from 25 to
        // 15 to 6 pixels and ends back at 0.
        ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(getWindow().getDecorView().findViewById(android.R.id.content), "translationX", new float[]{0.0f, 25.0f, -25.0f, 25.0f, -25.0f, 15.0f, -15.0f, 6.0f, -6.0f, 0.0f});
        objectAnimator.setDuration(600);
        objectAnimator.start();


        Vibrator v = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
        v.vibrate(500);


        // The player is always created, so with sound off it is stopped rather than started, which
        // leaves mediaPlayer non-null for showNextNumber.
        if (VolumeSettings.isVolumeOn())
            mediaPlayer.start();
        else
            mediaPlayer.stop();


    }

    public void playCorrectFeedback() {
        if (mediaPlayer != null)
            mediaPlayer.release();
        mediaPlayer = MediaPlayer.create(context, R.raw.kids_cheering);
        showConfetti();

        itemNameView.setVisibility(View.VISIBLE);
        // Types the word for the current target, for example "Five" at index 4.
        itemNameView.animateText(numberWordsText[currentIndex]);

        itemNameView.setTextSize(70);

        // A 500 ms swing repeated 4 times runs alongside the typing animation.
        YoYo.with(Techniques.Swing)
                .duration(500)
                .repeat(4)
                .playOn(itemNameView);


        if (VolumeSettings.isVolumeOn())
            mediaPlayer.start();
        else
            mediaPlayer.stop();

        // Three seconds gives the cheering and confetti time to play before the delayed task runs.
        handler.postDelayed(new NumberDelayedHideTask(this), 3000);


    }


    public void showNextNumber() {
        itemNameView.setVisibility(View.GONE);
        // Advancing from 9 gives 10, which wraps to 0 below.
        currentIndex = currentIndex + 1;

        // On a wrap the options are reset to a shuffled {0,1,2}. Since 0 is reachable only through
        // this wrap, the zero branch below always finds positions already prepared.
        if (currentIndex >= 10) {
            currentIndex = 0;
            positions[0] = 0;
            positions[1] = 1;
            positions[2] = 2;
            shuffleArray(positions);
        }

        itemImage.setImageResource(countImages[currentIndex]);
        itemImage.setContentDescription(numberWords[currentIndex]);

        optionLayout.setVisibility(View.VISIBLE);
        playAgainLayout.setVisibility(View.GONE);

        confettiView.b();

        // The player is created in the feedback methods, so one of them must run before this
        // method is called.
        mediaPlayer.stop();



        if (currentIndex <= 0) {
            Log.e("CurrentPosition :", "if " + currentIndex);
            firstOptionImage.setImageResource(numberImages[currentIndex]);
            optionView1.setContentDescription(numberWords[currentIndex]);

            secondOptionImage.setImageResource(numberImages[currentIndex + 1]);
            optionView2.setContentDescription(numberWords[currentIndex + 1]);

            thirdOptionImage.setImageResource(numberImages[currentIndex + 2]);
            optionView3.setContentDescription(numberWords[currentIndex + 2]);

        } else if (currentIndex < 9) {
            Log.e("CurrentPosition :", "else " + currentIndex);
            // The options are the target and its two neighbours in random order; at index 4,
            // positions becomes a shuffle of {4,3,5}.
            positions[0] = currentIndex;
            Log.e("CurrentPosition :", "0 " + currentIndex);
            positions[1] = currentIndex - 1;
            Log.e("CurrentPosition :", "1 " + (positions[1]));
            positions[2] = currentIndex + 1;
            Log.e("CurrentPosition :", "2 " + (positions[2]));
            shuffleArray(positions);
        } else {
            // Index 9 is reached only from 8, so positions still holds that round's shuffle of
            // {8,7,9}, which includes the target.
            Log.e("CurrentPosition :", "else if " + currentIndex);
            firstOptionImage.setImageResource(numberImages[currentIndex]);
            optionView1.setContentDescription(numberWords[currentIndex]);

            secondOptionImage.setImageResource(numberImages[currentIndex - 1]);
            optionView2.setContentDescription(numberWords[currentIndex - 1]);

            thirdOptionImage.setImageResource(numberImages[currentIndex - 2]);
            optionView3.setContentDescription(numberWords[currentIndex - 2]);
        }

        // These assignments run after every branch and replace what a branch wrote, so the cards
        // always show what positions holds.
        firstOptionImage.setImageResource(numberImages[positions[0]]);
        optionView1.setContentDescription(numberWords[positions[0]]);

        secondOptionImage.setImageResource(numberImages[positions[1]]);
        optionView2.setContentDescription(numberWords[positions[1]]);

        thirdOptionImage.setImageResource(numberImages[positions[2]]);
        optionView3.setContentDescription(numberWords[positions[2]]);

    }

    @Override
    protected void onDestroy() {
        // Removing pending callbacks stops the delayed task from running after the activity is
        // gone, and the player is released before the activity is torn down.
        handler.removeCallbacksAndMessages(null);
        if (mediaPlayer != null)
            mediaPlayer.release();
        super.onDestroy();
    }

}
