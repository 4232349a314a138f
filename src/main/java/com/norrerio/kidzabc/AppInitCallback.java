/*
 * Hawk log interceptor that sends every Hawk log message to Logcat at debug level under the tag
 * HAWK. The controller is only stored.
 */
package com.norrerio.kidzabc;

import android.util.Log;

import com.orhanobut.hawk.LogInterceptor;

class AppInitCallback implements LogInterceptor {
    final AppController controller;

    AppInitCallback(AppController controller) {
        this.controller = controller;
    }

    @Override
    public void onLog(String log) {
        Log.d("HAWK", log);
    }
}
