/*
 * Holds a title, an optional action and an ordered list of items that DebugToolsActivity renders
 * under the title.
 */
package com.telmeno.core.debugtools.model;

import android.content.Context;

import com.telmeno.core.debugtools.model.subitem.DebugModelItem;

import java.util.ArrayList;
import java.util.List;

/**
 * A titled group of debug items, or a titled action that opens more.
 */
public class DebugModel {
    private final String title;
    private final Runnable action;
    private final List<DebugModelItem> items = new ArrayList<>();

    private DebugModel(String title, Runnable action) {
        this.title = title;
        this.action = action;
    }

    /**
     * The context is not used. The null action leaves this model's heading unclickable.
     */
    public static DebugModel newDebugModel(Context context, String title) {
        return new DebugModel(title, null);
    }

    public static DebugModel newDebugModel(Context context, String title, Runnable action) {
        return new DebugModel(title, action);
    }

    public DebugModel appendItem(DebugModelItem item) {
        items.add(item);
        return this;
    }

    public String getTitle() {
        return title;
    }

    public Runnable getAction() {
        return action;
    }

    /**
     * Returns the live list, so items appended later show up only when a screen is built
     * afterwards.
     */
    public List<DebugModelItem> getItems() {
        return items;
    }
}
