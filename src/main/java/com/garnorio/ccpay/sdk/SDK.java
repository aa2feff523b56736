/*
 * Process-wide singleton, created eagerly at class load, that stores the app's Application for
 * other code to read.
 */
package com.garnorio.ccpay.sdk;

import android.app.Application;

/**
 * SDK 的全局对象, 持有应用的 Application
 */
public class SDK {

    private static final SDK instance = new SDK();

    private Application application;

    public static SDK getInstance() {
        return instance;
    }

    public Application getApplication() {
        // Null until setApplication has run.
        return application;
    }

    void setApplication(Application application) {
        this.application = application;
    }
}
