/*
 * Background thread that waits three seconds, then opens MenuScreen with a push animation,
 * finishes the splash activity and calls its onSplashDone hook.
 */
package com.norrerio.kidzabc;

import android.content.Intent;

class SplashDelayThread extends Thread {

    final SplashScreen screen;

    SplashDelayThread(SplashScreen screen) {
        this.screen = screen;
    }

    @Override
    public void run() {
        try {
            Thread.sleep(3000);
        } catch (InterruptedException e) {
            e.printStackTrace();
        } finally {
            // This sits in finally, so the menu still opens if the sleep is interrupted.
            Intent i = new Intent(screen, MenuScreen.class);
            screen.startActivity(i);
            screen.overridePendingTransition(R.anim.push_right_in, R.anim.push_left_out);
            screen.finish();

            screen.onSplashDone();
        }
    }
}
