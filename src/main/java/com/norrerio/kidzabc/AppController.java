/*
 * Sets up the Hawk storage library once, when the app process starts, attaching an AppInitCallback
 * as its log interceptor.
 */
package com.norrerio.kidzabc;

import android.app.Application;

import com.orhanobut.hawk.Hawk;

public class AppController extends Application {

    public void initServices()
    {
        Hawk.init(this).setLogInterceptor(new AppInitCallback(this)).build();
    }

    @Override
    public void onCreate() {
        super.onCreate();

        initServices();
    }

}
