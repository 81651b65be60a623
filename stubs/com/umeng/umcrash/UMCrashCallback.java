// Stand-in for the Umeng crash SDK (not served by any registry): only the members this project calls.
package com.umeng.umcrash;

public interface UMCrashCallback {
    String onCallback();
}
