/*
 * Click handler on the menu that logs a SELECT_CONTENT event named ColoreScreenLaunch, opens
 * ColoreActivity, finishes the menu and plays the rotate animations. It replaces the menu's shared
 * analyticsBundle with a new Bundle on each click. Unlike the ABC and small-letter handlers, it
 * does not call stop on the menu's player.
 */
package com.norrerio.kidzabc;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.google.firebase.analytics.FirebaseAnalytics;

/* OnClickListener component for the Colors Button
 */
class ColorsClickListener implements View.OnClickListener {
    final MenuScreen activity;

    ColorsClickListener(MenuScreen screen) {
        activity = screen;
    }


    @Override
    public void onClick(View v) {
        activity.analyticsBundle = new Bundle();
        activity.analyticsBundle.putString(FirebaseAnalytics.Param.ITEM_ID, "1");
        activity.analyticsBundle.putString(FirebaseAnalytics.Param.ITEM_NAME, "ColoreScreenLaunch");
        activity.analytics.logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, activity.analyticsBundle);
        activity.analytics.setAnalyticsCollectionEnabled(true);

        Intent gotoColorWindow = new Intent(activity, ColoreActivity.class);
        activity.startActivity(gotoColorWindow);
        activity.finish();
        activity.overridePendingTransition(R.anim.rotate_in, R.anim.rotate_out);
    }
}
