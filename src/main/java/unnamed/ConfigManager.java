/*
 * Keeps one shared ConfigManager that carries a single Config object; getConfig returns whatever
 * setConfig last stored, and null before any call.
 */
package unnamed;

public class ConfigManager {
    public Config config;

    private static class InstanceHolder {
        private static final ConfigManager INSTANCE = new ConfigManager();
    }

    private static final ConfigManager INSTANCE = InstanceHolder.INSTANCE;

    private ConfigManager() {
    }

    public static ConfigManager getInstance() {
        return INSTANCE;
    }

    public Config getConfig() {
        return config;
    }

    public void setConfig(Config config) {
        this.config = config;
    }
}
