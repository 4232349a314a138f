/*
 * Turns sound off in ColoreActivity by hiding volumeButton, showing muteButton and storing off in
 * VolumeSettings. It does not stop any sound itself.
 */
package com.norrerio.kidzabc;

import android.view.View;

/* OnClickListener component for the volume button.
 */
class VolumeClickListener implements View.OnClickListener {
    final ColoreActivity activity;

    VolumeClickListener(ColoreActivity coloreActivity) {
        activity = coloreActivity;
    }

    @Override
    public void onClick(View view) {
        activity.volumeButton.setVisibility(View.GONE);
        activity.muteButton.setVisibility(View.VISIBLE);
        VolumeSettings.setVolumeOn(false);
    }
}
