/*
 * Returns from ColoreActivity to MenuScreen. It starts the menu, finishes the current activity and
 * plays the rotate animations in the reverse order of the menu's forward launches.
 */
package com.norrerio.kidzabc;

import android.content.Intent;
import android.view.View;

class HomeClickListener implements View.OnClickListener {
    final ColoreActivity activity;

    HomeClickListener(ColoreActivity coloreActivity) {
        activity = coloreActivity;
    }

    @Override
    public void onClick(View view) {
        Intent menuIntent = new Intent(activity, MenuScreen.class);
        activity.startActivity(menuIntent);
        activity.finish();
        activity.overridePendingTransition(R.anim.rotate_out, R.anim.rotate_in);
    }
}
