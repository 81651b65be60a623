package com.telmeno.core.base.log;

import java.util.HashSet;
import java.util.Set;

/**
 * Which of the ad SDK's log channels are on: those the host app started the core with, then those the debug menu
 * switches on.
 */
public class LogSwitchManager {
    private static final LogSwitchManager INSTANCE = new LogSwitchManager();

    private volatile Set<String> enabled = new HashSet<>();

    public static LogSwitchManager getInstance() {
        return INSTANCE;
    }

    public boolean isDisabled(String value) {
        return !enabled.contains(value);
    }

    /** Turns on exactly the given channels; none for null. */
    public void updateEnabledConfigs(LogConfigE[] configs) {
        Set<String> values = new HashSet<>();
        if (configs != null) {
            for (LogConfigE config : configs) {
                values.add(config.getValue());
            }
        }
        enabled = values;
    }
}
