// Stand-in for the Facebook SDK's feature switches: they come from a Graph host that cannot be
// reached here, so every feature is off.
package com.facebook.internal;

public final class FeatureManager {
    public interface Callback {
        void onCompleted(boolean enabled);
    }

    public enum Feature {
        IapLogging,
        IapLoggingLib2,
        CloudBridge
    }

    private FeatureManager() {}

    public static boolean isEnabled(Feature feature) {
        return false;
    }

    public static void checkFeature(Feature feature, Callback callback) {
        callback.onCompleted(isEnabled(feature));
    }
}
