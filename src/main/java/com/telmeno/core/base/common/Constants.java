package com.telmeno.core.base.common;

import com.syvetor.basis.utils.AppContext;

import java.io.File;

public class Constants {

    public static class Path {
        /** Where the image loader keeps downloaded images: the app's own cache. */
        public static final String IMAGE_CACHE_PATH =
                new File(AppContext.getContext().getCacheDir(), "image_cache").getPath();
    }
}
