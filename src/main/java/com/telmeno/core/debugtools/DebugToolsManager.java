package com.telmeno.core.debugtools;

import android.content.Context;

/**
 * The debug tools: a screen that lists debug models, each with its items.
 */
public class DebugToolsManager {

    public static DebugToolsBuilder with(Context context) {
        return new DebugToolsBuilder(context);
    }
}
