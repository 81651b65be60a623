package com.telmeno.core.adcore.ad.loader.config;

import com.alibaba.fastjson.JSON;

/** The loaders' config in force: the switches that the app's server sent last. */
public class AdConfigManager {

    private static final AdConfigManager INSTANCE = new AdConfigManager();

    public static AdConfigManager getInstance() {
        return INSTANCE;
    }

    /** The config in force, as json. */
    public String getCurrentConfig() {
        return JSON.toJSONString(AdLoaderConfig.getInstance());
    }
}
