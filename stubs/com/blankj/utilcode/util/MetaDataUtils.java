// Stand-in for AndroidUtilCode's MetaDataUtils (the library is an AAR that needs AndroidX): only the members this project calls.
package com.blankj.utilcode.util;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

public final class MetaDataUtils {

    public static String getMetaDataInApp(String key) {
        try {
            ApplicationInfo info = Utils.getApp().getPackageManager()
                    .getApplicationInfo(Utils.getApp().getPackageName(), PackageManager.GET_META_DATA);
            Bundle metaData = info.metaData;
            Object value = metaData == null ? null : metaData.get(key);
            return value == null ? "" : String.valueOf(value);
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }
}
