package com.garrilix.common.app;

import android.os.Build;

import unnamed.LoginChecker;

/**
 * The application. appContext and mApp are the same instance as getInstance() and getApp(), set
 * before any activity starts.
 */
public class JlApp extends CommonApp {

    /** Analytics groups. */
    public static final String EVENT_GROUP = "classic";
    public static final String ANSWER_PAGE = "answer_page";
    public static final String ANSWER_HOME_PAGE = "answer_home_page";

    public static JlApp appContext;
    public static JlApp mApp;

    /** No purchase is made in this build: VIP stays off. */
    private boolean vip;
    private boolean adLoading;
    private boolean paused;
    private boolean inLoginFlow;
    private boolean withdrawTriggered;

    public static JlApp getInstance() {
        return appContext;
    }

    public static JlApp getApp() {
        return appContext;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        appContext = this;
        mApp = this;
    }

    public boolean isVip() {
        return vip;
    }

    /** A guest is a user the server has not registered yet. */
    public boolean isGuest() {
        return !LoginChecker.isLoggedIn();
    }

    public boolean isXiaomiDevice() {
        return "Xiaomi".equalsIgnoreCase(Build.MANUFACTURER);
    }

    public boolean isOppoDevice() {
        return "OPPO".equalsIgnoreCase(Build.MANUFACTURER);
    }

    /** The login page always asks for the agreement checkbox. */
    public boolean isAgreementRequired() {
        return true;
    }

    public void setAdLoading(boolean adLoading) {
        this.adLoading = adLoading;
    }

    public void setPaused(boolean paused) {
        this.paused = paused;
    }

    public void setInLoginFlow(boolean inLoginFlow) {
        this.inLoginFlow = inLoginFlow;
    }

    public void setWithdrawTriggered(boolean withdrawTriggered) {
        this.withdrawTriggered = withdrawTriggered;
    }
}
