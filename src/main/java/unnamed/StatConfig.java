package unnamed;

import org.json.JSONObject;

/** Where the statistics cache sends a batch of events: the app's server. */
public interface StatConfig {
    void upload(JSONObject payload);
}
