/*
 * Click handler that unmutes the number screen: it shows the volume button, hides the mute button
 * and stores volume on through VolumeSettings.
 */
package com.norrerio.kidzabc;

import android.view.View;

class NumberUnmuteClickListener implements View.OnClickListener {

    final NumberActivity activity;

    NumberUnmuteClickListener(NumberActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.volumeButton.setVisibility(View.VISIBLE);
        activity.muteButton.setVisibility(View.GONE);
        VolumeSettings.setVolumeOn(true);
    }
}
