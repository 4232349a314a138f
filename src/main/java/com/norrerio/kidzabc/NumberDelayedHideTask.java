/*
 * Runnable that, when run, moves the given NumberActivity on by calling its showNextNumber method.
 */
package com.norrerio.kidzabc;

class NumberDelayedHideTask implements Runnable {

    final NumberActivity activity;

    NumberDelayedHideTask(NumberActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.showNextNumber();
    }
}
