/*
 * A letter-matching game screen. It shows a picture of an item and letter tiles the child drags.
 * Dropping a tile whose content description matches the item image's description brings cheering,
 * confetti and the item's word typed, swung and spoken, and five seconds later nextItem moves on
 * to the next letter. A wrong tile shakes the screen, vibrates and plays a buzzer sound. The field
 * index is the shared cursor into the parallel alphabet, word, picture and colour arrays, and
 * order holds the three alphabet positions shown on the tiles. Speech is set up in onCreate or
 * after a data check, stopped on pause and stop, and shut down in onDestroy together with pending
 * handler work and the media player.
 */
package com.norrerio.kidzabc;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Vibrator;
import android.speech.tts.TextToSpeech;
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

/**
 * Receives the drag callbacks of the tiles, and button clicks through onClick.
 */
public class MainActivity extends AppCompatActivity implements DraggableView.a_2,View.OnTouchListener,com.meetic.dragueur.k, View.OnClickListener
{



    /**
     * Each letter is the content description of the item image and of a tile, and a drop is judged
     * by comparing those descriptions case-insensitively.
     */
    String[] alphabet = {"A","B","C","D","E","F","G","H","I","J","K","L","M","N","O","P","Q","R","S","T","U","V","W","X","Y","Z"};
    String[] optionLetters = new String[4];

    DraggableView optionOneView, optionTwoView, optionThreeView, optionFourView,touchedView;
    ImageView muteButton,vanImage,volumeButton,itemImage;
    GifImageView homeButton;
    KonfettiView confettiView;
    MediaPlayer player;
    Context context;
    TypeWriter itemNameView;


    RelativeLayout layoutOption,layoutPlayAgain;

    ImageButton playAgainButton;

    private TextToSpeechHelper ttsHelper;
    private final int ttsRequestCode = 1;

    String[] lowercaseLetters = {"a","b","c","d","e","f","g","h","i","j","k","l","m","n","o","p","q","r","s","t","u","v","w","x","y","z"};


    /**
     * Indexed by index in step with alphabet; the entry is typed on screen and spoken after a
     * correct drop.
     */
    String[] itemWords = {"Apple","Ball","Cat","Dog","Elephant","Fish","Goat","Hen","Ice-Cream","Jug","Kite",
            "Lion","Monkey","Nose","Orange","Parrot","Queen","Rat","Sun","Tomato","Umbrella","Van","Watch",
            "Xylophone","Yak","zebra"};

    ImageView imageA,imageB,imageC,imageD;

    final Handler handler = new Handler();

    /**
     * Letter tile pictures, position 0 to 25 in step with alphabet.
     */
    int[] letterImages = new int[]{
            R.drawable.a,R.drawable.b,R.drawable.c,R.drawable.d,
            R.drawable.e,R.drawable.f,R.drawable.g,R.drawable.h,
            R.drawable.i,R.drawable.j,R.drawable.k,R.drawable.l,
            R.drawable.m,R.drawable.n,R.drawable.o,R.drawable.p,
            R.drawable.q,R.drawable.r,R.drawable.s,R.drawable.t,
            R.drawable.u,R.drawable.v,R.drawable.w,R.drawable.x,
            R.drawable.y,R.drawable.z
    };



    /**
     * Text colour per letter for the item word, picked with the same index.
     */
    int[] letterColors = new int[]{
            R.color.A,R.color.B,R.color.C,R.color.D,R.color.E,
            R.color.F,R.color.G,R.color.H,R.color.I,R.color.J,
            R.color.K,R.color.L,R.color.M,R.color.N,R.color.O,
            R.color.P,R.color.Q,R.color.R,R.color.S,R.color.T,
            R.color.U,R.color.V,R.color.W,R.color.X,R.color.Y,R.color.Z
    };

    /**
     * Three alphabet positions, one per tile, shuffled so the correct tile does not always sit in
     * the same place.
     */
    int[] order = new int[3];

    /**
     * Shuffles in place: walking i down from the last slot, it swaps slot i with a random slot j
     * in 0..i. For length 3 it does two swaps, j in 0..2, then j in 0..1.
     */
    static void shuffle(int[] array)
    {
        Random rgen = new Random();
        for (int i=array.length-1; i>0; i--)
        {
            int j = rgen.nextInt(i+1);
            int temp = array[j];
            array[j] = array[i];
            array[i] = temp;
        }
    }

    /**
     * Item pictures in step with alphabet, so itemImages[index] always pairs with alphabet[index].
     */
    int[] itemImages = new int[]{
            R.drawable.apple,R.drawable.beach_ball,R.drawable.cat,R.drawable.dogs,R.drawable.elephant,
            R.drawable.fish,R.drawable.goat,R.drawable.hen,R.drawable.icecream,R.drawable.jug,R.drawable.kite,
            R.drawable.lion,R.drawable.monkey,R.drawable.nose,R.drawable.orange,R.drawable.parrot,R.drawable.queen,
            R.drawable.rat,R.drawable.sun,R.drawable.tomato,R.drawable.umbrella,R.drawable.van,R.drawable.watch,
            R.drawable.xylophone,R.drawable.yak,R.drawable.zebra
    };

    HashMap<String, Integer> cache = new HashMap<>();

    int[] numberImages = new int[]{
            R.drawable.one,R.drawable.two,R.drawable.three,R.drawable.four,R.drawable.five,R.drawable.six,
            R.drawable.seven,R.drawable.eight,R.drawable.nine
    };

    /**
     * Current letter position, kept within 0..25 by nextItem.
     */
    int index=0;
    /**
     * ttsReady starts true, so onCreate builds the speech helper at once; the data-check path runs
     * only when it is false.
     */
    Boolean soundEnabled = true,ttsReady = true;
    Boolean answered = false;


    FirebaseAnalytics analytics;
    Bundle bundle;

    @Override
    public void a(DraggableView view, com.meetic.dragueur.a_2 direction) {
        Log.d("LOGCAT", "Drag event started");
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
    public boolean a(DraggableView draggableView, com.meetic.dragueur.a_2 direction, int duration) {
        return true;
    }

    /**
     * Drag-end callback. It makes the tile draggable again, then compares the tile's description
     * with the item image's. A match hides the option row and runs the success sequence; otherwise
     * the tile stays shown and the wrong-answer feedback and a toast appear.
     */
    @Override
    public void b(DraggableView draggableView, com.meetic.dragueur.a_2 direction) {
        draggableView.setDraggable(true);
        draggableView.a(100);
        Log.d("LOGCAT", "Drag event End");
        String imgTag = itemImage.getContentDescription().toString();
        if(draggableView.getContentDescription().toString().equalsIgnoreCase(imgTag)) {
            draggableView.setVisibility(View.INVISIBLE);
            layoutOption.setVisibility(View.GONE);
            playCorrectSound();

            draggableView.setVisibility(View.VISIBLE);
        }
        else{
            draggableView.setVisibility(View.VISIBLE);
            playWrongSound();
            Toast.makeText(this,"Oops .. Try Again !",Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void b(DraggableView draggableView, float offsetX, float offsetY) {
        Log.d("LOGCAT", "On Drag ");
    }

    /**
     * Called on each correct drop; the colours are yellow, green and magenta, and one setting
     * reads confettiView.getWidth(), so the view must already be laid out.
     */
    public void showConfetti() {
        nl.dionsegijn.konfetti.c_2 konfetti = confettiView.a();
        konfetti.a(new int[]{Color.YELLOW, Color.GREEN, Color.MAGENTA});
        konfetti.a(0.0d, 359.0d);
        konfetti.a(1.0f, 5.0f);
        konfetti.a(true);
        konfetti.a(2000L);
        konfetti.a(new nl.dionsegijn.konfetti.c.c_2[]{nl.dionsegijn.konfetti.c.c_2.RECT, nl.dionsegijn.konfetti.c.c_2.CIRCLE});
        konfetti.a(new nl.dionsegijn.konfetti.c.d_2[]{new nl.dionsegijn.konfetti.c.d_2(12, 5.0f)});
        konfetti.a(-50.0f, confettiView.getWidth() + 50.0f, -50.0f, -50.0f);
        konfetti.a(300, 5000L);
    }

    /**
     * Any earlier player is released first, so the activity holds at most one MediaPlayer at a
     * time.
     */
    public void playWrongSound() {

        if (player != null)
            player.release();
        player = MediaPlayer.create(context, R.raw.metal_gear_solid);
        // shake the whole screen
        ObjectAnimator animator = ObjectAnimator.ofFloat(getWindow().getDecorView().findViewById(android.R.id.content), "translationX", new float[]{0.0f, 25.0f, -25.0f, 25.0f, -25.0f, 15.0f, -15.0f, 6.0f, -6.0f, 0.0f});
        // The keyframes swing ±25 pixels, shrink to ±6 and end at 0, so the content is back in
        // place after 600 ms.
        animator.setDuration(600);
        animator.start();
        ((Vibrator) getSystemService(Context.VIBRATOR_SERVICE)).vibrate(500);
        // The sound is only heard when VolumeSettings reports volume on; the shake and vibration
        // happen either way.
        if (VolumeSettings.isVolumeOn())
            player.start();
        else
            player.stop();

    }

    /**
     * Success sequence: cheering sound, confetti, the word typed, coloured, swung and spoken. For
     * index 2 the word is "Cat" in R.color.C.
     */
    public void playCorrectSound() {

        Log.e("Speak :","mediaOnSuccess");
        if (player != null)
            player.release();
        player = MediaPlayer.create(context,R.raw.kids_cheering);
        showConfetti();
        itemNameView.setVisibility(View.VISIBLE);
        itemNameView.animateText(itemWords[index]);
        itemNameView.setTextSize(70);
        itemNameView.setTextColor(this.getResources().getColor(letterColors[index]));

        String itemName = itemWords[index];
        Log.e("Speak :",itemName);
        ttsHelper.speak(itemName);

        YoYo.with(Techniques.Swing)
                .duration(500)
                .repeat(4)
                .playOn(itemNameView);

        if (VolumeSettings.isVolumeOn())
            player.start();
        else
            player.stop();

        // Moves to the next letter after 5000 ms; onDestroy clears this handler so the callback
        // cannot run after the screen is gone.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                nextItem();
                itemNameView.setVisibility(View.GONE);
            }
        },5000);
    }

    /**
     * Advances to the next letter and rebuilds the round. It updates the item picture and its
     * description (the answer key), shows the option row, hides the play-again row and stops the
     * current sound, then picks which letters go on the three tiles.
     */
    public void nextItem(){
        itemNameView.setVisibility(View.GONE);
        index++;
        // After Z (25) the index becomes 26 and wraps to 0, and order is reset to a shuffle of 0,
        // 1 and 2 so the tiles show A, B and C.
        if(index >= 26){
            index = 0;
            order[0] = 0; order[1] = 1;	order[2] = 2;
            shuffle(order);
        }

        itemImage.setImageResource(itemImages[index]);
        itemImage.setContentDescription(alphabet[index]);

        layoutOption.setVisibility(View.VISIBLE);
        layoutPlayAgain.setVisibility(View.GONE);
        confettiView.b();
        player.stop();
        // Only true right after the wrap to A.
        if(index <= 0)
        {
            Log.e("CurrentPosition :","if " +index);

            imageA.setImageResource(letterImages[index]);
            optionOneView.setContentDescription(alphabet[index]);

            imageB.setImageResource(letterImages[index+1]);
            optionTwoView.setContentDescription(alphabet[index+1]);

            imageC.setImageResource(letterImages[index+2]);
            optionThreeView.setContentDescription(alphabet[index+2]);
        }
        else if ( index < 25 ){
            Log.e("CurrentPosition :","else "+ index);

            // options: the current letter and its two neighbours, in random order
            order[0] = index;
            Log.e("CurrentPosition :","0 "+ index);
            order[1] = (index-1);
            Log.e("CurrentPosition :","1 "+ (index -1));
            order[2] = ( index + 1);
            Log.e("CurrentPosition :","2 "+ (index +1));
            shuffle(order);
        }
        else{

        Log.e("CurrentPosition :","else if "+ index);

            imageA.setImageResource(letterImages[index]);
            optionOneView.setContentDescription(alphabet[index]);

            imageB.setImageResource(letterImages[index-1]);
            optionTwoView.setContentDescription(alphabet[index-1]);

            imageC.setImageResource(letterImages[index-2]);
            optionThreeView.setContentDescription(alphabet[index-2]);
        }

        // The tiles are finally set from order. At index 25, order still holds 23, 24 and 25 from
        // the previous round, so Z is among X, Y and Z.
        imageA.setImageResource(letterImages[order[0]]);
        optionOneView.setContentDescription(alphabet[order[0]]);

        imageB.setImageResource(letterImages[order[1]]);
        optionTwoView.setContentDescription(alphabet[order[1]]);

        imageC.setImageResource(letterImages[order[2]]);
        optionThreeView.setContentDescription(alphabet[order[2]]);


    }


    /**
     * Asks the speech engine to check its voice data; the answer comes back through
     * onActivityResult under ttsRequestCode.
     */
    private void requestTtsData() {
        Intent intent = new Intent();
        intent.setAction(TextToSpeech.Engine.ACTION_CHECK_TTS_DATA);
        startActivityForResult(intent, ttsRequestCode);
    }

    /**
     * If the voice data passes, the speech helper is created; otherwise the engine's install
     * screen is opened. Results with other request codes are ignored.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == ttsRequestCode) {
            if (resultCode == TextToSpeech.Engine.CHECK_VOICE_DATA_PASS) {
                ttsReady = true;
                ttsHelper = new TextToSpeechHelper(this);
            } else {
                Intent intent = new Intent();
                intent.setAction(TextToSpeech.Engine.ACTION_INSTALL_TTS_DATA);
                startActivity(intent);
            }
        }
    }

    /**
     * Registered on the play-again button; it goes straight to the next letter without a drop.
     */
    @Override
    public void onClick(View v) {
        nextItem();
    }

    /**
     * setContentView must run before the findViewById calls. The speech helper is created before
     * the volume listeners are attached, and each tile gets this activity as its drag listener so
     * the callbacks above fire.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        setContentView(R.layout.activity_main);
        context = this;

        analytics = FirebaseAnalytics.getInstance(this);
        bundle = new Bundle();
        bundle.putString(FirebaseAnalytics.Param.ITEM_ID, "1");
        bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, "MenuScreen");
        analytics.logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, bundle);
        analytics.setAnalyticsCollectionEnabled(true);

        homeButton = findViewById(R.id.homebtn);
        optionOneView = findViewById(R.id.dragview_option_1);
        optionTwoView = findViewById(R.id.dragview_option_2);
        optionThreeView = findViewById(R.id.dragview_option_3);
        optionFourView = findViewById(R.id.dragview_option_4);
        imageA = findViewById(R.id.iv_a);
        imageB = findViewById(R.id.iv_b);
        imageC = findViewById(R.id.iv_c);
        imageD = findViewById(R.id.iv_d);
        itemNameView = findViewById(R.id.tv_item_name);
        layoutOption = findViewById(R.id.layout_option);
        layoutPlayAgain = findViewById(R.id.layout_play_again);
        playAgainButton = findViewById(R.id.ibt_pay_again);
        playAgainButton.setOnClickListener(MainActivity.this);

        volumeButton = findViewById(R.id.volume);
        muteButton = findViewById(R.id.mute);
        if(!ttsReady) {
            requestTtsData();
        }
        else {
            ttsHelper = new TextToSpeechHelper(this);
        }
        // The helper is still null when the data check is pending, hence the guard.
        if (ttsHelper != null) {
            ttsHelper.setEnabled(true);
        }

        volumeButton.setOnClickListener(new VolumeClickListener2(this));
        muteButton.setOnClickListener(new MuteClickListener2(this));

        vanImage = findViewById(R.id.iv_van);


        homeButton.setOnClickListener(new HomeClickListener2(this));


        itemImage = findViewById(R.id.item_image);
        confettiView = findViewById(R.id.viewKonfetti);

        // Each tile gets a rotation value of 10 with rotation enabled and this activity as drag
        // listener; the same four steps repeat for the other tiles.
        optionOneView.setRotationValue(10);
        optionOneView.setRotationEnabled(true);
        optionOneView.setDragListener(this);
        optionOneView.setViewAnimator(this);
        optionOneView.setViewAnimator(new com.meetic.dragueur.g<>());

        optionTwoView.setRotationValue(10);
        optionTwoView.setRotationEnabled(true);
        optionTwoView.setViewAnimator(new com.meetic.dragueur.g<>());
        optionTwoView.setDragListener(this);


        optionThreeView.setRotationValue(10);
        optionThreeView.setRotationEnabled(true);
        optionThreeView.setViewAnimator(new com.meetic.dragueur.g<>());
        optionThreeView.setDragListener(this);

        optionFourView.setRotationValue(10);
        optionFourView.setRotationEnabled(true);
        optionFourView.setViewAnimator(new com.meetic.dragueur.g<>());
        optionFourView.setDragListener(this);

    }

    /**
     * Records the touched view; the cast needs v to be a DraggableView, and returning false leaves
     * the event to the view's own handling.
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        touchedView = (DraggableView)v;
        return false;
    }


    /**
     * Shuts down speech, drops the pending delayed nextItem and releases the player before the
     * activity is torn down.
     */
    @Override
    public void onDestroy() {
        if (this.ttsHelper != null) {
            this.ttsHelper.shutdown();
        }
        handler.removeCallbacksAndMessages(null);
        if (player != null)
            player.release();
        super.onDestroy();
    }

    /**
     * Stops any speech in progress when the screen loses focus; onStop does the same.
     */
    @Override
    protected void onPause() {
        if (this.ttsHelper != null) {
            this.ttsHelper.stop();
        }
        super.onPause();
    }

    @Override
    protected void onStop() {

        if (this.ttsHelper != null) {
            this.ttsHelper.stop();
        }
        super.onStop();
    }
}
