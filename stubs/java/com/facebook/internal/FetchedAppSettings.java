// Stand-in for the Facebook SDK's app settings, as fetched from the Graph host.
package com.facebook.internal;

import org.json.JSONArray;

public class FetchedAppSettings {
    private final String restrictiveDataSetting;
    private final JSONArray redactedEvents;
    private final JSONArray sensitiveParams;

    public FetchedAppSettings(String restrictiveDataSetting, JSONArray redactedEvents, JSONArray sensitiveParams) {
        this.restrictiveDataSetting = restrictiveDataSetting;
        this.redactedEvents = redactedEvents;
        this.sensitiveParams = sensitiveParams;
    }

    public String getRestrictiveDataSetting() {
        return restrictiveDataSetting;
    }

    public JSONArray getRedactedEvents() {
        return redactedEvents;
    }

    public JSONArray getSensitiveParams() {
        return sensitiveParams;
    }
}
