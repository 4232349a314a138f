/*
 * Click handler that leaves the number screen for MenuScreen and finishes the current activity.
 */
package com.norrerio.kidzabc;

import android.content.Intent;
import android.view.View;

class NumberMenuClickListener implements View.OnClickListener {

    final NumberActivity activity;

    NumberMenuClickListener(NumberActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity, MenuScreen.class);
        activity.startActivity(intent);
        activity.finish();
        // This runs after startActivity and finish, so these rotate animations replace the default
        // transition.
        activity.overridePendingTransition(R.anim.rotate_out, R.anim.rotate_in);
    }
}
