/*
 * Click handler that mutes the small-alphabet screen: it hides the volume button, shows the mute
 * button and stores volume off through VolumeSettings.
 */
package com.norrerio.kidzabc;

import android.view.View;

class SmallAlphabetMuteClickListener implements View.OnClickListener {

    final SmallAlphabet alphabet;

    SmallAlphabetMuteClickListener(SmallAlphabet alphabet) {
        this.alphabet = alphabet;
    }

    @Override
    public void onClick(View v) {
        alphabet.volumeButton.setVisibility(View.GONE);
        alphabet.muteButton.setVisibility(View.VISIBLE);
        VolumeSettings.setVolumeOn(false);
    }
}
