package com.telmeno.core.base.common.constants;

import android.os.Environment;

import java.io.File;

/** Where the ad SDK writes its files. */
public class PathConstants {
    /** The public folder, under external storage, that downloads go to. */
    public static final String DOWNLOAD_DIR = Environment.DIRECTORY_DOWNLOADS;

    public static final String LOG_FILE_PATH =
            new File(Environment.getExternalStorageDirectory(), "telmeno/log/sdk.log").getPath();
}
