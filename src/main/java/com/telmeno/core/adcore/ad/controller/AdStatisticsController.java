package com.telmeno.core.adcore.ad.controller;

import android.content.Context;

import org.json.JSONObject;

import unnamed.StatManager;

/**
 * Takes the ad core's statistics events: each goes into the statistics cache ({@link StatManager}), which uploads them
 * to the app's server in batches.
 */
public class AdStatisticsController {

    private static volatile AdStatisticsController instance;

    private final Context context;

    private AdStatisticsController(Context context) {
        this.context = context.getApplicationContext();
    }

    public static AdStatisticsController getInstance(Context context) {
        if (instance == null) {
            synchronized (AdStatisticsController.class) {
                if (instance == null) {
                    instance = new AdStatisticsController(context);
                }
            }
        }
        return instance;
    }

    public void handleEvent(String event, JSONObject params) {
        StatManager.getInstance(context).record(event, params);
    }
}
