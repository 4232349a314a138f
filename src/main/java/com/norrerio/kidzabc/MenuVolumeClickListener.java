/*
 * Turns sound off from the menu. A click logs a SELECT_CONTENT event named Soundoff, hides
 * volumeButton, shows muteButton, stores off in VolumeSettings and calls the menu's stopMusic.
 */
package com.norrerio.kidzabc;

import android.os.Bundle;
import android.view.View;

import com.google.firebase.analytics.FirebaseAnalytics;

/* OnClickListener component for the volume button.
 */
class MenuVolumeClickListener implements View.OnClickListener {
    final MenuScreen screen;

    MenuVolumeClickListener(MenuScreen menuScreen) {
        screen = menuScreen;
    }


    @Override
    public void onClick(View v) {
        screen.analyticsBundle = new Bundle();
        screen.analyticsBundle.putString(FirebaseAnalytics.Param.ITEM_ID, "1");
        screen.analyticsBundle.putString(FirebaseAnalytics.Param.ITEM_NAME, "Soundoff");
        screen.analytics.logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, screen.analyticsBundle);
        screen.analytics.setAnalyticsCollectionEnabled(true);
        screen.volumeButton.setVisibility(View.GONE);
        screen.muteButton.setVisibility(View.VISIBLE);
        // The setting is global, so other screens read it through VolumeSettings.isVolumeOn, as
        // SmallAlphabet does before playing any sound.
        VolumeSettings.setVolumeOn(false);
        screen.stopMusic();
    }
}
