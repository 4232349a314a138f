package com.norrerio.kidzabc;

import android.app.Application;

public class AppController extends Application {

    /**
     * Called once per process from onCreate, so this runs before any activity is created.
     */
    public void initServices()
    {
        long time = System.currentTimeMillis();

        b.d.a.i ins = b.d.a.g.a(this);
        ins.a(new AppInitCallback(this) );
        ins.a();

        time = System.currentTimeMillis() - time;
    }

    @Override
    public void onCreate() {
        super.onCreate();

        initServices();
    }

}
