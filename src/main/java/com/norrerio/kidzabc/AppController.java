package com.norrerio.kidzabc;

import android.app.Application;

import com.orhanobut.hawk.Hawk;
import com.orhanobut.hawk.HawkBuilder;

public class AppController extends Application {

    /**
     * Called once per process from onCreate, so this runs before any activity is created.
     */
    public void initServices()
    {
        long time = System.currentTimeMillis();

        HawkBuilder ins = Hawk.init(this);
        ins.setLogInterceptor(new AppInitCallback(this) );
        ins.build();

        time = System.currentTimeMillis() - time;
    }

    @Override
    public void onCreate() {
        super.onCreate();

        initServices();
    }

}
