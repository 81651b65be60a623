/*
 * Shows debug models passed in through a static list, because start() only sends an intent without
 * extras. onCreate inflates the screen and adds, for each model in order, a heading and then the
 * view of each of its items. A heading is clickable only when its model has an action.
 */
package com.telmeno.core.debugtools;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.syvetor.basis.utils.ActivityUtils;
import com.telmeno.core.R;
import com.telmeno.core.debugtools.model.DebugModel;
import com.telmeno.core.debugtools.model.subitem.DebugModelItem;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows each debug model as a heading with its items' rows below; a model that has an action runs it on a tap.
 */
public class DebugToolsActivity extends Activity {
    /**
     * Only the most recent start() counts, so a second call before creation replaces the models
     * that get shown. In a fresh process this is the empty initial list.
     */
    private static List<DebugModel> shownModels = new ArrayList<>();

    static void start(Context context, List<DebugModel> models) {
        // Copying decouples the screen from the builder's list, so models added after start() do
        // not appear.
        shownModels = new ArrayList<>(models);
        ActivityUtils.startActivity(context, new Intent(context, DebugToolsActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.debugtools_activity);
        LinearLayout list = findViewById(R.id.debugtools_list);
        for (DebugModel model : shownModels) {
            // Inflating with attachToRoot false returns the heading itself, which addView then
            // adds exactly once.
            TextView heading = (TextView) getLayoutInflater().inflate(R.layout.debugtools_heading, list, false);
            heading.setText(model.getTitle());
            if (model.getAction() != null) {
                heading.setOnClickListener(v -> model.getAction().run());
            }
            list.addView(heading);
            for (DebugModelItem item : model.getItems()) {
                list.addView(item.createView(this, list));
            }
        }
    }
}
