/*
 * Runs a color-matching game: the item image shows a star for the current color, and the player
 * drags one of the option views onto it. Five parallel arrays indexed by currentIndex give each
 * color its code, name, color resource, star drawable and success drawable. The two-argument b
 * override compares the dragged view's content description with the item image's. A match plays a
 * cheer, confetti and the animated color name, then posts a NextRoundTask; a mismatch shakes the
 * screen, vibrates and shows a toast. advanceRound moves to the next color, wrapping after seven,
 * and fills the three option slots from shuffledOrder, while mediaPlayer and handler are shared
 * across rounds and freed in onDestroy.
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

public class ColoreActivity extends AppCompatActivity implements DraggableView.a_2, View.OnTouchListener,
        com.meetic.dragueur.k, View.OnClickListener {

    DraggableView dragOption1, dragOption2, dragOption3, dragOption4;

    ImageView optionOneImage, optionTwoImage, optionThreeImage, optionFourImage;

    ImageView volumeButton, muteButton, vanImage;
    TypeWriter itemNameView ;
    ImageView itemImage;
    RelativeLayout optionsLayout, playAgainLayout;
    ImageButton playAgainButton;

    DraggableView touchedView;
    GifImageView homeButton;
    KonfettiView konfettiView;
    Context context;
    MediaPlayer mediaPlayer;

    /**
     * Codes matched case-insensitively against the item image's content description; this and the
     * other per-color arrays hold seven entries in the same color order, and the wrap at 7 in
     * advanceRound relies on that length.
     */
    String[] colorCodes = {"B", "Bl", "R", "P", "W", "Y", "G"};
    String[] colorNames = {"Black", "Blue", "Red", "Pink", "Brown", "Yellow", "Green"};

    int[] colorResIds = {R.color.black, R.color.blue, R.color.red, R.color.pink, R.color.brown, R.color.yellow, R.color.green};
    /**
     * Color indexes shown by the three option slots, rebuilt and shuffled by advanceRound.
     */
    int[] shuffledOrder = new int[3];
    int[] starDrawables = {R.drawable.blackstar, R.drawable.bluestar, R.drawable.redstar, R.drawable.pinkstar, R.drawable.brownstar, R.drawable.yellowstar, R.drawable.greenstar};
    int[] soDrawables = {R.drawable.blackso, R.drawable.blueso, R.drawable.redso, R.drawable.pinkso, R.drawable.starso, R.drawable.yellowso, R.drawable.greenso};
    HashMap<String, Integer> colorIndexByName = new HashMap<String, Integer>();
    int[] numberDrawables = {R.drawable.one, R.drawable.two, R.drawable.three, R.drawable.four, R.drawable.five, R.drawable.six, R.drawable.seven, R.drawable.eight, R.drawable.nine};

    FirebaseAnalytics analytics;
    Bundle analyticsParams;
    /**
     * Carries the delayed next-round task; onDestroy clears it so the task cannot run after the
     * activity is gone.
     */
    final Handler handler = new Handler();

    /**
     * Index of the color being asked, kept in 0..6 by the wrap in advanceRound; 0 matches the
     * black star set in onCreate.
     */
    int currentIndex = 0;

    /**
     * Fisher–Yates shuffle in place: each slot from the end swaps with a random slot at or before
     * it, so every ordering is equally likely. For {0,1,2}, drawing 0 at i=2 gives {2,1,0}, then
     * drawing 1 at i=1 leaves it unchanged.
     */
    static void shuffleArray(int[] ar)

    {

        Random rnd = new Random();

        for (int i = ar.length - 1; i > 0; i--)

        {

            int index = rnd.nextInt(i + 1);
            int temp = ar[index];
            ar[index] = ar[i];
            ar[i] = temp;

        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_colore);

        // Logs one select-content event naming this screen each time the activity is created.
        analytics = FirebaseAnalytics.getInstance(this);
        analyticsParams = new Bundle();
        analyticsParams.putString(FirebaseAnalytics.Param.ITEM_ID, "1");
        analyticsParams.putString(FirebaseAnalytics.Param.ITEM_NAME, "ColoreScreen");
        analytics.logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, analyticsParams);
        analytics.setAnalyticsCollectionEnabled(true);
        context = this;
        homeButton = findViewById(R.id.homebtn);
        dragOption1 = findViewById(R.id.dragview_option_1);
        dragOption2 = findViewById(R.id.dragview_option_2);
        dragOption3 = findViewById(R.id.dragview_option_3);
        dragOption4 = findViewById(R.id.dragview_option_4);


        optionOneImage = findViewById(R.id.iv_a);
        optionTwoImage = findViewById(R.id.iv_b);
        optionThreeImage = findViewById(R.id.iv_c);
        optionFourImage = findViewById(R.id.iv_d);

        itemNameView = findViewById(R.id.tv_item_name);
        optionsLayout = findViewById(R.id.layout_option);
        playAgainLayout = findViewById(R.id.layout_play_again);
        playAgainButton = findViewById(R.id.ibt_pay_again);
        playAgainButton.setOnClickListener(this);
        volumeButton = findViewById(R.id.volume);
        muteButton = findViewById(R.id.mute);
        volumeButton.setOnClickListener(new VolumeClickListener(this));
        muteButton.setOnClickListener(new MuteClickListener(this));
        vanImage = findViewById(R.id.iv_van);

        homeButton.setOnClickListener(new HomeClickListener(this));

        itemImage = findViewById(R.id.item_image);
        // The item image is only a drop target, so it is kept from reacting to taps.
        itemImage.setClickable(false);
        itemImage.setEnabled(false);

        konfettiView = findViewById(R.id.viewKonfetti);

        // Each of the four option views gets the same rotation settings, a new g animator and this
        // activity as drag listener.
        dragOption1.setRotationValue(10);
        dragOption1.setRotationEnabled(true);

        dragOption1.setDragListener(this);
        dragOption1.setViewAnimator(this);

        // This replaces the animator set just above, so dragOption1 ends up with a new g animator
        // like the other options.
        dragOption1.setViewAnimator(new com.meetic.dragueur.g<>());

        dragOption2.setRotationValue(10);
        dragOption2.setRotationEnabled(true);
        dragOption2.setViewAnimator(new com.meetic.dragueur.g<>());

        dragOption2.setDragListener(this);


        dragOption3.setRotationValue(10);
        dragOption3.setRotationEnabled(true);
        dragOption3.setViewAnimator(new com.meetic.dragueur.g<>());

        dragOption3.setDragListener(this);

        dragOption4.setRotationValue(10);
        dragOption4.setRotationEnabled(true);
        dragOption4.setViewAnimator(new com.meetic.dragueur.g<>());

        dragOption4.setDragListener(this);

        // Index 0 of starDrawables, matching the starting currentIndex.
        itemImage.setImageResource(R.drawable.blackstar);
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Records the touched view; the cast requires a DraggableView, and returning false leaves
        // the event unconsumed so the view still handles it.
        touchedView = (DraggableView) v;

        return false;
    }

    @Override
    public boolean a(
            final DraggableView view,
            final int duration
    ) {
        // Returns true for any view and duration.
        return true;
    }

    @Override
    public boolean a(DraggableView view, com.meetic.dragueur.a_2 direction, int duration) {
        return true;
    }

    @Override
    public void a(final DraggableView draggableView) {
        Log.d("LOGCAT", "On Drag Cancel");
    }

    @Override
    public void a(final DraggableView draggableView, final com.meetic.dragueur.a_2 direction) {
        Log.d("LOGCAT", "Drag event started");
    }

    @Override
    public void a(DraggableView view, float dx, float dy) {
    }

    @Override
    public void b(DraggableView v, float x, float y) {
        Log.d("LOGCAT", "On Drag ");
    }

    /**
     * Re-enables dragging on the released view, then judges the drop by comparing its code with
     * the item image's code.
     */
    @Override
    public void b(DraggableView draggableView, com.meetic.dragueur.a_2 direction) {
        draggableView.setDraggable(true);
        draggableView.a(100);
        Log.d("LOGCAT", "Drag event End");
        // Both views must have a content description, since toString is called on each.
        if (draggableView.getContentDescription().toString().equalsIgnoreCase(itemImage.getContentDescription().toString())) {
            draggableView.setVisibility(View.INVISIBLE);
            // The options stay hidden during the celebration until advanceRound makes them visible
            // again.
            optionsLayout.setVisibility(View.GONE);

            playCorrectAnswer();
            draggableView.setVisibility(View.VISIBLE);
        } else {
            draggableView.setVisibility(View.VISIBLE);
            playWrongAnswer();
            Toast.makeText(this, "Oops .. Try Again !", Toast.LENGTH_SHORT).show();

        }

    }

    /**
     * Passes three colors and fixed settings to the builder returned by konfettiView.a().
     */
    public void showConfetti() {
        nl.dionsegijn.konfetti.c_2 party = konfettiView.a();
        party.a(new int[]{Color.YELLOW, Color.GREEN, Color.MAGENTA});
        party.a(0.0, 359.0);
        party.a(1f, 5f);
        party.a(true);
        party.a(2000L);
        party.a(new nl.dionsegijn.konfetti.c.c_2[]{nl.dionsegijn.konfetti.c.c_2.RECT, nl.dionsegijn.konfetti.c.c_2.CIRCLE});
        party.a(new nl.dionsegijn.konfetti.c.d_2[]{new nl.dionsegijn.konfetti.c.d_2(12, 5f)});
        // The view's width is read at call time, so the span follows its current laid-out size.
        party.a(-50f, konfettiView.getWidth() + 50f, -50f, -50f);
        party.a(300, 5000L);
    }

    /**
     * Replaces any earlier player with the error sound, shakes the content view and vibrates; the
     * sound plays only when VolumeSettings.isVolumeOn() returns true.
     */
    public void playWrongAnswer() {
        if (mediaPlayer != null) {
            mediaPlayer.release();
        }
        mediaPlayer = MediaPlayer.create(context, R.raw.metal_gear_solid);
        // Pixel offsets swing ±25, then ±15, then ±6 over 600 ms, ending at 0 so the content
        // returns to its place.
        ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(getWindow().getDecorView().findViewById(android.R.id.content), "translationX", 0, 25, -25, 25, -25, 15, -15, 6, -6, 0).setDuration(600);
        objectAnimator.start();
        Vibrator vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
        vibrator.vibrate(500);
        if (VolumeSettings.isVolumeOn()) {
            mediaPlayer.start();
        } else {
            mediaPlayer.stop();
        }
    }

    /**
     * Releases the previous player so only one is held, then shows the success image and color
     * name for currentIndex and schedules the next round 3000 ms later.
     */
    public void playCorrectAnswer() {
        if (mediaPlayer != null) {
            mediaPlayer.release();
        }
        mediaPlayer = MediaPlayer.create(context, R.raw.kids_cheering);
        showConfetti();

        itemNameView.setVisibility(View.VISIBLE);
        // Uses the same index in soDrawables that starDrawables used, so the success image belongs
        // to the color just matched.
        itemImage.setImageResource(soDrawables[currentIndex]);
        itemNameView.animateText(colorNames[currentIndex]);
        itemNameView.setTextSize(70);
        itemNameView.setTextColor(getResources().getColor(colorResIds[currentIndex]));
        YoYo.with(Techniques.Swing).duration(500).repeat(4).playOn(itemNameView);
        if (VolumeSettings.isVolumeOn()) {
            mediaPlayer.start();
        } else {
            mediaPlayer.stop();
        }
        handler.postDelayed(new NextRoundTask(this), 3000);
    }

    /**
     * Advances to the next color, resets the screen for a new round and picks three option colors.
     * mediaPlayer must be non-null here, as playCorrectAnswer leaves it.
     */
    public void advanceRound() {
        itemNameView.setVisibility(View.GONE);
        currentIndex++;

        // After the seventh color, play restarts at 0 and shuffledOrder becomes a shuffled
        // {0,1,2}.
        if (currentIndex >= 7) {
            currentIndex = 0;
            shuffledOrder[0] = 0;
            shuffledOrder[1] = 1;
            shuffledOrder[2] = 2;
            shuffleArray(shuffledOrder);

        }
        // The correct option is the one whose description equals colorCodes[currentIndex].
        itemImage.setContentDescription(colorCodes[currentIndex]);

        optionsLayout.setVisibility(View.VISIBLE);
        itemImage.setImageResource(starDrawables[currentIndex]);

        playAgainLayout.setVisibility(View.GONE);
        konfettiView.b();
        mediaPlayer.stop();

        // pick the three answer options for this round
        if(currentIndex <= 0){   // first round we need to display 0,1 , 2
            Log.e("CurrentPosition :", "if " + currentIndex);
            optionOneImage.setImageResource(colorResIds[currentIndex] );
            dragOption1.setContentDescription(colorCodes[currentIndex]);
            optionTwoImage.setImageResource(colorResIds[currentIndex+1] );
            dragOption2.setContentDescription(colorCodes[currentIndex+1]);
            optionThreeImage.setImageResource(colorResIds[currentIndex+2] );
            dragOption3.setContentDescription(colorCodes[currentIndex+2]);



        }else if(currentIndex < 6 ){

            Log.e("CurrentPosition :", "else " + currentIndex);
            // The answer plus its two neighbours: currentIndex 3 gives {3,2,4}, which is then
            // shuffled.
            shuffledOrder[0] =  currentIndex;
            Log.e("CurrentPosition :", "0 " + currentIndex);
            shuffledOrder[1] =  currentIndex-1;
            Log.e("CurrentPosition :", "1 " + (shuffledOrder[1]));
            shuffledOrder[2] =  currentIndex+1;
            Log.e("CurrentPosition :", "2 " + shuffledOrder[2]);
            shuffleArray(shuffledOrder);

        }else if(currentIndex >= 6){
            // Reached only for currentIndex 6, because the wrap above keeps the index below 7.
            Log.e("CurrentPosition :", "else if " + currentIndex);
            optionOneImage.setImageResource(colorResIds[currentIndex] );
            dragOption1.setContentDescription(colorCodes[currentIndex]);
            optionTwoImage.setImageResource(colorResIds[currentIndex-1] );
            dragOption2.setContentDescription(colorCodes[currentIndex-1]);
            optionThreeImage.setImageResource(colorResIds[currentIndex-2]);
            dragOption3.setContentDescription(colorCodes[currentIndex-2]);


        }
        // The slots are finally filled from shuffledOrder whichever branch ran. At index 6 it
        // still holds the previous round's shuffled {5,4,6}, which includes the answer.
        optionOneImage.setImageResource(colorResIds[shuffledOrder[0]]);
        dragOption1.setContentDescription(colorCodes[shuffledOrder[0]]);
        optionTwoImage.setImageResource(colorResIds[shuffledOrder[1]]);
        dragOption2.setContentDescription(colorCodes[shuffledOrder[1]]);
        optionThreeImage.setImageResource(colorResIds[shuffledOrder[2]]);
        dragOption3.setContentDescription(colorCodes[shuffledOrder[2]]);
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    protected void onDestroy() {
        // Passing null drops every pending callback on this handler, including the delayed
        // next-round task.
        handler.removeCallbacksAndMessages(null);
        if (mediaPlayer != null) {
            mediaPlayer.release();
        }
        super.onDestroy();
    }
}
