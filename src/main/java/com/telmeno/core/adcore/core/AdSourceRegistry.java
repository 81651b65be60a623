package com.telmeno.core.adcore.core;

import com.telmeno.core.adcore.ad.source.AdSource;

/** The ad networks the core knows, by their source type. */
public class AdSourceRegistry {
    private static final AdSourceRegistry INSTANCE = new AdSourceRegistry();

    public static AdSourceRegistry getInstance() {
        return INSTANCE;
    }

    public Iterable<String> getAdSourceNames() {
        return AdSource.getSourceTypes();
    }
}
