/*
 * Starts the app process: it publishes the Application to AppContext, loads the JSON config from a
 * raw resource into ConfigManager, runs AppInitializer's init, then starts the ad SDK with its
 * context and log switches.
 */
package com.syvetor.main;

import android.app.Application;

import com.alibaba.fastjson.JSON;
import com.syvetor.basis.componentprovider.syh.bean.AdLogSwitches;
import com.syvetor.basis.componentprovider.syh.bean.SdkInitParams;
import com.syvetor.basis.utils.AppContext;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

import unnamed.AppInitializer;
import unnamed.Config;
import unnamed.ConfigManager;

/**
 * The app: loads its settings, then runs the app's start-up and the ad SDK's.
 */
public class App extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        // Must come first: AppContext.getContext returns null until this runs, and later steps
        // reach the Context through it.
        AppContext.init(this);
        ConfigManager.getInstance().setConfig(readConfig());
        AppInitializer.getInstance().init();
        SdkInitParams params = new SdkInitParams();
        params.context = this;
        params.logSwitches = new AdLogSwitches().configure();
        AppInitializer.getInstance().start(params);
    }

    private Config readConfig() {
        // try-with-resources closes the resource stream whether or not parsing succeeds.
        try (InputStream in = getResources().openRawResource(R.raw.app_config)) {
            return JSON.parseObject(new String(in.readAllBytes(), StandardCharsets.UTF_8), Config.class);
        } catch (IOException e) {
            // An unreadable config stops start-up with an unchecked exception instead of running
            // without settings.
            throw new IllegalStateException("app_config unreadable", e);
        }
    }
}
