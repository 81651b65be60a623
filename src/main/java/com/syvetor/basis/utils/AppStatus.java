package com.syvetor.basis.utils;

import com.tencent.mmkv.MMKV;

/**
 * The app's key-value stores: one MMKV store per id.
 */
public class AppStatus {
    private static final AppStatus INSTANCE = new AppStatus();

    public static AppStatus getInstance() {
        return INSTANCE;
    }

    public void init() {
        MMKV.initialize(AppContext.getContext());
    }

    public MMKV getMmkv(String id) {
        return MMKV.mmkvWithID(id);
    }
}
