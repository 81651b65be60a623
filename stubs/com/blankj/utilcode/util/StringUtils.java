// Stand-in for AndroidUtilCode's StringUtils (the library is an AAR that needs AndroidX): only the members this
// project calls.
package com.blankj.utilcode.util;

public final class StringUtils {

    /** Whether the text is null or only white space. */
    public static boolean isTrimEmpty(String text) {
        return text == null || text.trim().isEmpty();
    }
}
