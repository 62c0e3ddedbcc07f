// Stand-in for the Facebook SDK's internal helpers that the copied SDK code calls.
package com.facebook.internal;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import org.json.JSONArray;
import org.json.JSONException;

public final class Utility {
    private Utility() {}

    /** The array's strings as a set; null for a null array or one that holds a non-string. */
    public static HashSet<String> convertJSONArrayToHashSet(JSONArray array) {
        if (array == null || array.length() == 0) return null;
        HashSet<String> set = new HashSet<>();
        try {
            for (int i = 0; i < array.length(); i++) {
                set.add(array.getString(i));
            }
        } catch (JSONException e) {
            return null;
        }
        return set;
    }

    public static List<String> convertJSONArrayToList(JSONArray array) {
        List<String> list = new ArrayList<>();
        try {
            for (int i = 0; i < array.length(); i++) {
                list.add(array.getString(i));
            }
        } catch (JSONException e) {
            // entries read so far are kept
        }
        return list;
    }

    /** No data processing options can be set here, so processing is never restricted. */
    public static boolean isDataProcessingRestricted() {
        return false;
    }
}
