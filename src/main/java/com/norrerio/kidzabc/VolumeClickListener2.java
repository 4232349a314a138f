/*
 * Turns sound off in MainActivity by hiding volumeButton, showing muteButton and storing off in
 * VolumeSettings. It does not stop any sound itself.
 */
package com.norrerio.kidzabc;

import android.view.View;

/* OnClickListener component for the volume button.
 */
class VolumeClickListener2 implements View.OnClickListener {
    final MainActivity activity;

    VolumeClickListener2(MainActivity mainActivity) {
        activity = mainActivity;
    }

    @Override
    public void onClick(View view) {
        activity.volumeButton.setVisibility(View.GONE);
        activity.muteButton.setVisibility(View.VISIBLE);
        VolumeSettings.setVolumeOn(false);
    }
}
