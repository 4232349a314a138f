/*
 * Click handler for a menu button. It logs a SELECT_CONTENT analytics event named ABCDLaunch, then
 * stops the menu's music player. Finally it opens MainActivity, finishes the menu and plays the
 * rotate animations. Each click puts a fresh Bundle into the menu's shared analyticsBundle field
 * before logging it.
 */
package com.norrerio.kidzabc;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.google.firebase.analytics.FirebaseAnalytics;

/* OnClickListener component for the Capital Button
 */
class CapitalClickListener implements View.OnClickListener {
    final MenuScreen screen;

    CapitalClickListener(MenuScreen menuScreen) {
        screen = menuScreen;
    }


    @Override
    public void onClick(View v) {
        screen.analyticsBundle = new Bundle();
        screen.analyticsBundle.putString(FirebaseAnalytics.Param.ITEM_ID, "1");
        screen.analyticsBundle.putString(FirebaseAnalytics.Param.ITEM_NAME, "ABCDLaunch");
        screen.analytics.logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, screen.analyticsBundle);
        screen.analytics.setAnalyticsCollectionEnabled(true);
        // The menu's MediaPlayer is stopped before the screen changes, because the new activity
        // starts its own sound.
        screen.player.stop();

        Intent gotoCapital = new Intent(screen, MainActivity.class);
        screen.startActivity(gotoCapital);
        screen.finish();
        // overridePendingTransition comes after startActivity and finish, because it sets the
        // animation for the switch they have just requested.
        screen.overridePendingTransition(R.anim.rotate_in, R.anim.rotate_out);
    }
}
