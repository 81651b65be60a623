package com.telmeno.core.base.net;

import com.telmeno.core.adcore.core.AdSdkManager;

/**
 * The urls of the app's server: its host, as the app's settings give it, and the paths under it.
 */
public class NetUrlUtils {

    public static String getHost() {
        return AdSdkManager.getParams().getHost();
    }

    /** {@code host} joined with the service's base path and the request's path, one slash between each. */
    public static String buildUrl(String host, String basePath, String path) {
        StringBuilder url = new StringBuilder(host == null ? "" : host);
        for (String part : new String[]{basePath, path}) {
            if (part == null || part.isEmpty()) {
                continue;
            }
            boolean slashed = url.length() > 0 && url.charAt(url.length() - 1) == '/';
            if (part.startsWith("/")) {
                part = part.substring(1);
            }
            if (!slashed && url.length() > 0) {
                url.append('/');
            }
            url.append(part);
        }
        return url.toString();
    }
}
