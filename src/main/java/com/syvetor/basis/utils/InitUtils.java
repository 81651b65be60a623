package com.syvetor.basis.utils;

import android.app.Application;

import unnamed.ImageLoaderHelper;

/**
 * Sets up the shared utilities that the screens and ad renders use.
 */
public class InitUtils {

    public static void init(Application application) {
        ImageLoaderHelper.initImageLoader(application);
    }
}
