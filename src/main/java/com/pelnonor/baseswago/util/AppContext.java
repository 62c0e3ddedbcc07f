/*
 * Static holder for the process Application, so code without a Context can still reach it.
 * getContext returns null until setContext runs.
 */
package com.pelnonor.baseswago.util;

import android.app.Application;

public class AppContext {
    private static Application context;

    public static void setContext(Application application) {
        if (application == null) {
            context = null;
        } else {
            context = application;
        }
    }

    public static Application getContext() {
        return context;
    }
}
