// Stand-in for the CSJ (Pangle) ad SDK (not served by any registry): the listener that an app ad's download is told
// to. The stand-in's ads download nothing, so nothing calls it.
package com.bytedance.sdk.openadsdk;

public interface TTAppDownloadListener {
}
