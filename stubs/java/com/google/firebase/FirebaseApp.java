// Stand-in for Firebase (not served): the component lookup that the app calls, in-process, no network.
package com.google.firebase;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

public class FirebaseApp {
    private static final FirebaseApp INSTANCE = new FirebaseApp();
    private final FirebaseCrashlytics crashlytics = new FirebaseCrashlytics();

    public static FirebaseApp getInstance() {
        return INSTANCE;
    }

    /** The component of the given type, or null when this app has none. */
    @SuppressWarnings("unchecked")
    public <T> T get(Class<T> type) {
        return type == FirebaseCrashlytics.class ? (T) crashlytics : null;
    }
}
