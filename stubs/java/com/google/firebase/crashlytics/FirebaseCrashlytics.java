// Stand-in for Firebase Crashlytics (not served): keeps the user id and whether reporting started; sends nothing.
package com.google.firebase.crashlytics;

public class FirebaseCrashlytics {
    private String userId;
    private boolean started;

    public void setUserId(String id) {
        userId = id;
    }

    public void start() {
        started = true;
    }

}
