// Stand-in for the Facebook SDK's app settings store: settings come from a Graph host that cannot
// be reached here, so none are ever fetched and queries answer null.
package com.facebook.internal;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class FetchedAppSettingsManager {
    private static final Map<String, FetchedAppSettings> fetchedAppSettings = new ConcurrentHashMap<>();

    private FetchedAppSettingsManager() {}

    public static FetchedAppSettings queryAppSettings(String applicationId, boolean forceRequery) {
        if (applicationId == null) return null;
        return fetchedAppSettings.get(applicationId);
    }
}
