/*
 * Runnable that, when run, moves the given SmallAlphabet activity on by calling its nextLetter
 * method.
 */
package com.norrerio.kidzabc;

class SmallAlphabetDelayedHideTask implements Runnable {

    final SmallAlphabet alphabet;

    SmallAlphabetDelayedHideTask(SmallAlphabet alphabet) {
        this.alphabet = alphabet;
    }

    @Override
    public void run() {
        alphabet.nextLetter();
    }
}
