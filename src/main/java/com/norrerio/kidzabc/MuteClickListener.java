/*
 * Turns sound back on in ColoreActivity by showing volumeButton, hiding muteButton and storing on
 * in VolumeSettings. It does not start any sound itself.
 */
package com.norrerio.kidzabc;

import android.view.View;

/** OnClickListener to be used with the mute button.
 */
class MuteClickListener implements View.OnClickListener {
    final ColoreActivity activity;

    MuteClickListener(ColoreActivity coloreActivity) {
        activity = coloreActivity;
    }

    @Override
    public void onClick(View view) {
        activity.volumeButton.setVisibility(View.VISIBLE);
        activity.muteButton.setVisibility(View.GONE);
        VolumeSettings.setVolumeOn(true);
    }
}
