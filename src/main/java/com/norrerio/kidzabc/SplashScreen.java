package com.norrerio.kidzabc;

import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

/*
Splash screen of the application.

 */
public class SplashScreen extends AppCompatActivity {


    MediaPlayer music;
     TextView titleText;
     boolean soundOn;
    /**
     * Array of permissions the app uses.
     */
    private final static String[] requiredPermissions = {
            android.Manifest.permission.READ_PHONE_STATE,
            android.Manifest.permission.ACCESS_COARSE_LOCATION,
            android.Manifest.permission.ACCESS_FINE_LOCATION,
            android.Manifest.permission.READ_CONTACTS
    };

    /**
     * music must be non-null. It is created in onCreate, which runs before onResume and onPause.
     */
    public void stopMusic() {
        music.stop();
    }

    public void startMusic() {
        music.start();
    }

    /**
     * Called by SplashDelayThread once the menu has been started: the splash is over. The music is
     * stopped on the main thread, as onDestroy releases it there, and only while it is not released.
     */
    void onSplashDone() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (!isDestroyed()) {
                    stopMusic();
                }
            }
        });
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        setContentView(R.layout.activity_splash_screen);

        music = MediaPlayer.create(this, R.raw.bensound_littleidea);

        titleText = findViewById(R.id.title);

        SplashDelayThread splashDelayThread = new SplashDelayThread(this);
        splashDelayThread.start();

    }

    @Override
    protected void onPause() {
        super.onPause();
        // Paused, not stopped, so that onResume can start it again.
        if (music.isPlaying()) {
            music.pause();
        }
    }

    @Override
    protected void onDestroy() {
        music.release();
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The volume setting is read on every resume, so a change made on another screen applies
        // on return.
        soundOn = VolumeSettings.isVolumeOn();
        if (soundOn) {
            startMusic();
        } else {
            stopMusic();
        }


    }

    @Override
    protected void onStart() {
        super.onStart();

    }
}
