package com.norrerio.kidzabc;

import android.os.Bundle;
import android.view.View;

import com.google.firebase.analytics.FirebaseAnalytics;

/* OnClickListener component for the mute button.
 */
class MenuMuteClickListener implements View.OnClickListener {
    MenuMuteClickListener(MenuScreen menuScreen) {
        screen = menuScreen;
    }

    final MenuScreen screen;


    @Override
    public void onClick(View v) {
        screen.analyticsBundle = new Bundle();
        screen.analyticsBundle.putString(FirebaseAnalytics.Param.ITEM_ID, "1");
        screen.analyticsBundle.putString(FirebaseAnalytics.Param.ITEM_NAME, "Soundon");
        screen.analytics.logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, screen.analyticsBundle);
        screen.analytics.setAnalyticsCollectionEnabled(true);
        screen.volumeButton.setVisibility(View.VISIBLE);
        screen.muteButton.setVisibility(View.GONE);
        // A stopped MediaPlayer cannot start again without prepare, so playMusic releases it and
        // creates a new one. The setting is stored as on before playMusic runs.
        VolumeSettings.setVolumeOn(true);
        screen.playMusic();
    }
}
