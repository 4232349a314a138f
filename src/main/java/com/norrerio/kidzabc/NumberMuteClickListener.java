/*
 * Click handler that mutes the number screen: it hides the volume button, shows the mute button in
 * its place and stores volume off through VolumeSettings.
 */
package com.norrerio.kidzabc;

import android.view.View;

class NumberMuteClickListener implements View.OnClickListener {

    final NumberActivity activity;

    NumberMuteClickListener(NumberActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.volumeButton.setVisibility(View.GONE);
        activity.muteButton.setVisibility(View.VISIBLE);
        VolumeSettings.setVolumeOn(false);
    }
}
