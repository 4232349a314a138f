/*
 * Click handler that unmutes the small-alphabet screen: it shows the volume button, hides the mute
 * button and stores volume on through VolumeSettings.
 */
package com.norrerio.kidzabc;

import android.view.View;

class SmallAlphabetUnmuteClickListener implements View.OnClickListener {

    final SmallAlphabet alphabet;

    SmallAlphabetUnmuteClickListener(SmallAlphabet alphabet) {
        this.alphabet = alphabet;
    }

    @Override
    public void onClick(View v) {
        alphabet.volumeButton.setVisibility(View.VISIBLE);
        alphabet.muteButton.setVisibility(View.GONE);
        VolumeSettings.setVolumeOn(true);
    }
}
