// Stand-in for the Facebook SDK's instrument report: an ANR report (cause and main-thread stack)
// kept as a JSON file in the instrument report folder.
package com.facebook.internal.instrument;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import org.json.JSONException;
import org.json.JSONObject;

public final class InstrumentData implements Comparable<InstrumentData> {
    private final String filename;
    private final String cause;
    private final String stackTrace;
    private final Long timestamp;

    public InstrumentData(String cause, String stackTrace) {
        this.timestamp = System.currentTimeMillis() / 1000;
        this.cause = cause;
        this.stackTrace = stackTrace;
        this.filename = "anr_log_" + timestamp + ".json";
    }

    private InstrumentData(File file, JSONObject json) {
        this.filename = file.getName();
        this.cause = json.optString("reason", null);
        this.stackTrace = json.optString("callstack", null);
        this.timestamp = json.has("timestamp") ? json.optLong("timestamp") : null;
    }

    public boolean isValid() {
        return stackTrace != null && timestamp != null;
    }

    /** Writes the report into the report folder; nothing happens for an invalid report. */
    public void save() {
        File dir = InstrumentUtility.getInstrumentReportDir();
        if (!isValid() || dir == null) return;
        try (FileOutputStream out = new FileOutputStream(new File(dir, filename))) {
            out.write(toString().getBytes(StandardCharsets.UTF_8));
        } catch (IOException e) {
            // the report is lost
        }
    }

    /** Deletes the report's file. */
    public void clear() {
        File dir = InstrumentUtility.getInstrumentReportDir();
        if (dir != null) new File(dir, filename).delete();
    }

    /** Newest first. */
    @Override
    public int compareTo(InstrumentData other) {
        if (timestamp == null) return -1;
        if (other.timestamp == null) return 1;
        return other.timestamp.compareTo(timestamp);
    }

    @Override
    public String toString() {
        JSONObject json = new JSONObject();
        try {
            json.put("reason", cause);
            json.put("callstack", stackTrace);
            json.put("timestamp", timestamp);
        } catch (JSONException e) {
            return "{}";
        }
        return json.toString();
    }

    public static final class Builder {
        private Builder() {}

        /** Reads a saved report; an unreadable file gives an invalid report. */
        public static InstrumentData load(File file) {
            JSONObject json;
            try (FileInputStream in = new FileInputStream(file)) {
                byte[] bytes = new byte[(int) file.length()];
                int read = in.read(bytes);
                json = new JSONObject(new String(bytes, 0, Math.max(read, 0), StandardCharsets.UTF_8));
            } catch (IOException | JSONException e) {
                json = new JSONObject();
            }
            return new InstrumentData(file, json);
        }
    }
}
