package com.norrerio.kidzabc;

/*
Switch to next item on the main activity
 */
class ContinueRunnable implements Runnable {

    final MainActivity activity;

    ContinueRunnable(MainActivity mainActivity) {
        activity = mainActivity;
    }

    /**
     * Calls nextItem on the thread of whatever Handler this is posted to.
     */
    @Override
    public void run() {
        activity.nextItem();

    }
}
