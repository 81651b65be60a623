/*
 * Receives named events with JSON data and pushes out whatever it has buffered.
 */
package unnamed;

import org.json.JSONObject;

public interface StatSink {
    void record(String eventName, JSONObject json);
    void flush();
}
