package com.telmeno.core.debug.check;

/**
 * One finding of the debug check: a title (may be empty), what was found, and how serious it is
 * ({@link Integer#MIN_VALUE} for a finding that needs nothing done).
 */
public class DebugCheckItem {
    public final String title;
    public final String content;
    public final int level;

    public DebugCheckItem(String title, String content, int level) {
        this.title = title;
        this.content = content;
        this.level = level;
    }
}
