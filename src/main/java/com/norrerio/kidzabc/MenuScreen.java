/*
 * A start menu that plays looping-free background music while shown, following the volume setting
 * in VolumeSettings. It routes four category buttons and the volume and mute toggles to listener
 * classes that receive the activity. onCreate creates the player, onResume restarts it through
 * playMusic when volume is on, onPause stops it, and onDestroy stops and releases it. Back sends
 * the user to the home screen.
 */
package com.norrerio.kidzabc;

import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.firebase.analytics.FirebaseAnalytics;

public class MenuScreen extends AppCompatActivity {

    ImageView capitalButton,smallButton,numberButton,colorsButton,volumeButton,muteButton;
    MediaPlayer player;
    FirebaseAnalytics analytics;
    Bundle analyticsBundle;
    boolean soundOn;

    /**
     * Needs player to be non-null; called from back, pause, destroy and from onResume when muted.
     */
    public void stopMusic(){
        player.stop();
    }

    /**
     * A stopped MediaPlayer cannot start again without being prepared, so the old one is released
     * and a new one is created, which also restarts the track from the beginning.
     */
    public void playMusic(){
        player.release();
        player = MediaPlayer.create(this, R.raw.bensound_littleidea);
        player.start();
    }

    /**
     * Opens the device home screen in a new task; super is not called, so this activity is not
     * finished.
     */
    @Override
    public void onBackPressed() {
        stopMusic();
        Intent startMain = new Intent(Intent.ACTION_MAIN);
        startMain.addCategory(Intent.CATEGORY_HOME);
        startMain.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(startMain);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        setContentView(R.layout.activity_menu_screen);


        analytics = FirebaseAnalytics.getInstance(this);
        analyticsBundle = new Bundle();
        analyticsBundle.putString(FirebaseAnalytics.Param.ITEM_ID, "1");
        analyticsBundle.putString(FirebaseAnalytics.Param.ITEM_NAME, "MenuScreen");
        analytics.logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, analyticsBundle);
        analytics.setAnalyticsCollectionEnabled(true);

        capitalButton = findViewById(R.id.capital);
        smallButton = findViewById(R.id.smalll);
        numberButton = findViewById(R.id.number);
        colorsButton = findViewById(R.id.colores);
        volumeButton = findViewById(R.id.volume);
        muteButton = findViewById(R.id.mute);

        player = MediaPlayer.create(this, R.raw.bensound_littleidea);

        volumeButton.setOnClickListener(new MenuVolumeClickListener(this));
        muteButton.setOnClickListener(new MenuMuteClickListener(this));

        capitalButton.setOnClickListener(new CapitalClickListener(this));

        smallButton.setOnClickListener(new SmallClickListener(this));

        numberButton.setOnClickListener(new NumberClickListener(this));

        colorsButton.setOnClickListener(new ColorsClickListener(this));


    }

    /**
     * Stops and then releases the player before the activity is destroyed.
     */
    @Override
    protected void onDestroy() {
        stopMusic();
        player.release();
        super.onDestroy();
        Log.e("mani_destory","mi");
    }

    @Override
    protected void onPause() {
        Log.e("man11i","mi11");
        stopMusic();
        super.onPause();
    }

    /**
     * Reads the volume setting on every resume, so a change made on another screen takes effect on
     * return. It shows the volume button or the mute button to match.
     */
    @Override
    protected void onResume() {
        super.onResume();
        soundOn = VolumeSettings.isVolumeOn();
        if(soundOn)
        {
            playMusic();
            volumeButton.setVisibility(View.VISIBLE);
            muteButton.setVisibility(View.GONE);
        }
        else{
            // One of the two buttons is shown and the other hidden, as the setting says.
            muteButton.setVisibility(View.VISIBLE);
            volumeButton.setVisibility(View.GONE);
            stopMusic();
        }
    }

    /**
     * Adds nothing beyond the default start behaviour.
     */
    @Override
    protected void onStart() {
        super.onStart();

}

}
