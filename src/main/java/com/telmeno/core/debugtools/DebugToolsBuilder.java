/*
 * Collects debug models in the order they are added and hands them to DebugToolsActivity when
 * show() is called. Instances come from DebugToolsManager.with().
 */
package com.telmeno.core.debugtools;

import android.content.Context;

import com.telmeno.core.debugtools.model.DebugModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Gathers the models that the debug tools screen shows, then opens it.
 */
public class DebugToolsBuilder {
    private final Context context;
    private final List<DebugModel> models = new ArrayList<>();

    DebugToolsBuilder(Context context) {
        this.context = context;
    }

    public DebugToolsBuilder addDebugModel(DebugModel model) {
        models.add(model);
        return this;
    }

    public void show() {
        // start() copies the list, so models added after show() only appear on the next show().
        DebugToolsActivity.start(context, models);
    }
}
