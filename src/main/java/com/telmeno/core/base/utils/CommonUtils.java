package com.telmeno.core.base.utils;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;

public class CommonUtils {
    private static final long CACHE_MAX_AGE_MS = 7L * 24 * 60 * 60 * 1000;

    /** A URL's file name as plain text; the name itself where it does not decode. */
    public static String decodeFileName(String fileName) {
        try {
            return URLDecoder.decode(fileName, "UTF-8");
        } catch (UnsupportedEncodingException | IllegalArgumentException e) {
            return fileName;
        }
    }

    /** Deletes the cache files that have not been written for a week. */
    public static void cleanCacheDir(String path) {
        File[] files = new File(path).listFiles();
        if (files == null) {
            return;
        }
        long oldest = System.currentTimeMillis() - CACHE_MAX_AGE_MS;
        for (File file : files) {
            if (file.isFile() && file.lastModified() < oldest) {
                file.delete();
            }
        }
    }
}
