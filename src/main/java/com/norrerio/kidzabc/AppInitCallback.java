package com.norrerio.kidzabc;

import android.util.Log;

class AppInitCallback implements b.d.a.q {
    final AppController controller;

    AppInitCallback(AppController controller) {
        this.controller = controller;
    }

    /**
     * Every message received here is sent to Logcat under the tag HAWK.
     */
    @Override
    public void a(String log) {
        Log.d("HAWK", log);
    }
}
