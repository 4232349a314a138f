/*
 * Click handler that leaves the small-alphabet screen for MenuScreen and finishes the current
 * activity.
 */
package com.norrerio.kidzabc;

import android.content.Intent;
import android.view.View;

class SmallAlphabetMenuClickListener implements View.OnClickListener {

    final SmallAlphabet alphabet;

    SmallAlphabetMenuClickListener(SmallAlphabet alphabet) {
        this.alphabet = alphabet;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(alphabet, MenuScreen.class);
        alphabet.startActivity(intent);
        alphabet.finish();
        // This runs after startActivity and finish, so these rotate animations replace the default
        // transition.
        alphabet.overridePendingTransition(R.anim.rotate_out, R.anim.rotate_in);
    }
}
