package com.garrilix.common.app;

import android.app.Application;

/**
 * Base application of the common module: holds the process-wide instance and the flag that marks
 * an in-app page being opened (so returning from it is not taken for a fresh start).
 */
public class CommonApp extends Application {

    private static CommonApp sInstance;

    private boolean openingInnerPage;

    public static CommonApp getInstance() {
        return sInstance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        sInstance = this;
    }

    public void setOpeningInnerPage(boolean openingInnerPage) {
        this.openingInnerPage = openingInnerPage;
    }
}
