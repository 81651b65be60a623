package com.telmeno.core.base.log;

import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

/** The log tags that are kept out of the ad SDK's log. */
public class LogFilter {
    private static final LogFilter INSTANCE = new LogFilter();

    private final Set<String> filteredTags = new CopyOnWriteArraySet<>();

    public static LogFilter getInstance() {
        return INSTANCE;
    }

    public boolean isFiltered(String tag) {
        return tag != null && filteredTags.contains(tag);
    }
}
