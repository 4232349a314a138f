/*
 * Runnable that calls advanceRound on the ColoreActivity passed to its constructor each time it
 * runs.
 */
package com.norrerio.kidzabc;

/* Runs the next round.
 */
class NextRoundTask implements Runnable{
    final ColoreActivity activity;

    NextRoundTask(ColoreActivity coloreActivity) {
        activity = coloreActivity;
    }
    @Override
    public void run(){
        activity.advanceRound();
    }
}
