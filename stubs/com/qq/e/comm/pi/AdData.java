// Stand-in for the Tencent GDT ad SDK (not served by any registry): only the members this project calls.
package com.qq.e.comm.pi;

/** What an ad tells of itself: its price in cents (-1 while unknown) and price level. */
public interface AdData {
    int getECPM();

    String getECPMLevel();

    /** What an app ad tells of its app. */
    interface AppMiitInfo {
        String getAppName();

        String getAuthorName();

        String getVersionName();

        String getPermissionsUrl();

        String getPrivacyAgreement();
    }
}
