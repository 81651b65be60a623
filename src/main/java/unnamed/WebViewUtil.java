/*
 * Configures dsbridge DWebView instances with a fixed set of WebSettings and offers helpers for
 * routing URLs, posting JSON, running page scripts and tearing views down. It also keeps a
 * class-wide list of weak references to configured views, so that a later setBlockNetworkImages
 * call can reach every view still alive. setupWebView adds its view to that list and
 * setupWebViewWithListener does not, so only views passed through setupWebView or registerWebView
 * are reached. Both setup paths hand the view's user agent to DeviceInfo.setChannel. The two
 * methods that touch the shared list hold the class lock while doing so.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.syvetor.web.view.BaseWebView;
import com.syvetor.vipgift.StringDecoder;
import com.syvetor.basis.utils.AnalyticsUtils;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.io.UnsupportedEncodingException;
import java.lang.ref.WeakReference;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.regex.Pattern;

import org.json.JSONObject;

import wendu.dsbridge.DWebView;

public class WebViewUtil {

    // --- 状态保持 ---
    private static ArrayList<WeakReference<DWebView>> webViewRefs;
    /**
     * Returned by encodeUrl when the charset is rejected.
     */
    public static final String EMPTY = StringDecoder.decode(new byte[]{},
            new byte[]{});

    /**
     * Returns at once on a null view. On null settings it returns after the chrome client and
     * debugging flag are already set, so nothing below runs, including registration. The context
     * must be non-null because getDir is called on it.
     */
    public static void setupWebView(Context context, DWebView webView, boolean enableRemoteDebugging) {
        if (webView == null) {
            return;
        }
        // The debugging switch is static and applies to every WebView in the process, and the API
        // only exists from KitKat on.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            DWebView.setWebContentsDebuggingEnabled(enableRemoteDebugging);
        }

        webView.setWebChromeClient(new WebChromeClient());
        WebSettings settings = webView.getSettings();
        if (settings == null) {
            return;
        }

        // --- 基础设置 ---
        settings.setJavaScriptEnabled(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setAppCacheEnabled(true);
        settings.setDomStorageEnabled(true);

        // --- 视口、缩放与显示设置 ---
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setSupportZoom(true);
        settings.setBuiltInZoomControls(true);
        settings.setDisplayZoomControls(false);

        // --- 文件访问 ---
        settings.setAllowFileAccess(true);
        settings.setAllowFileAccessFromFileURLs(false);
        settings.setAllowUniversalAccessFromFileURLs(false);
        settings.setAllowContentAccess(true);

        // --- 图片与缓存 ---
        settings.setLoadsImagesAutomatically(true);
        settings.setCacheMode(WebSettings.LOAD_DEFAULT);

        // --- 多窗口与数据库 ---
        settings.setSupportMultipleWindows(false);
        settings.setDatabaseEnabled(true);
        // getDir creates this private app directory if it does not exist and returns its path for
        // the database files.
        settings.setDatabasePath(context.getDir(StringDecoder.decode(new byte[]{},
                new byte[]{}), Context.MODE_PRIVATE).getPath());
        settings.setGeolocationEnabled(true);

        // --- 注册 WebView ---
        registerWebView(webView);

        // --- 高版本兼容 ---
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }

        removeJsInterfaces(webView);

        AnalyticsUtils.initWebView(webView);

        // The user agent is read from the settings and passed to DeviceInfo.setChannel.
        String userAgentString = settings.getUserAgentString();
        DeviceInfo.setChannel(userAgentString);

        // --- 音视频无需用户手势即可播放 ---
        settings.setMediaPlaybackRequiresUserGesture(false);
    }

    /**
     * A single pass both detects a duplicate and collects cleared entries. On a duplicate it
     * returns before pruning, so cleared entries stay until a later call. Example: with [A,
     * cleared, B], registering B changes nothing; registering C removes the cleared entry and
     * appends C, giving [A, B, C].
     */
    public static void registerWebView(DWebView webView) {
        if (webView == null) {
            return;
        }
        synchronized (WebViewUtil.class) {
            if (webViewRefs == null) {
                webViewRefs = new ArrayList<>();
            }
            // Dead entries are gathered here and removed after the loop, because removing from an
            // ArrayList during a for-each throws ConcurrentModificationException.
            ArrayList temp = new ArrayList();
            for (WeakReference<DWebView> currentRef : webViewRefs) {
                if (currentRef == null) {
                    temp.add(currentRef);
                } else {
                    DWebView currentView = currentRef.get();
                    if (currentView == null) {
                        temp.add(currentRef);
                    } else if (currentView == webView) {
                        // already registered
                        return;
                    }
                }
            }
            webViewRefs.removeAll(temp);
            webViewRefs.add(new WeakReference(webView));
        }
    }

    /**
     * Applies the same core settings as setupWebView, but with file access, the database and
     * geolocation turned off and overscroll disabled. It does not initialise analytics and does
     * not register the view. The listener may be null, in which case the client falls back to
     * default behaviour.
     */
    public static void setupWebViewWithListener(DWebView webView, boolean enableRemoteDebugging, PageLoadListener pageLoadListener) {
        if (webView == null) {
            return;
        }
        webView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            DWebView.setWebContentsDebuggingEnabled(enableRemoteDebugging);
        }
        webView.setWebChromeClient(new WebChromeClient());
        WebSettings settings = webView.getSettings();
        if (settings == null) {
            return;
        }

        // 基础设置
        settings.setJavaScriptEnabled(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setAllowFileAccessFromFileURLs(false);
        settings.setAllowUniversalAccessFromFileURLs(false);
        settings.setAllowContentAccess(true);
        settings.setAppCacheEnabled(true);
        settings.setDomStorageEnabled(true);

        // 视口与显示
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setSupportZoom(true);
        settings.setBuiltInZoomControls(true);
        settings.setDisplayZoomControls(false);
        settings.setAllowFileAccess(false);

        // 图片缓存
        settings.setLoadsImagesAutomatically(true);
        settings.setCacheMode(WebSettings.LOAD_DEFAULT);

        // 多窗口数据库
        settings.setSupportMultipleWindows(false);
        settings.setDatabaseEnabled(false);
        settings.setGeolocationEnabled(false);

        // 高版本兼容
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }

        removeJsInterfaces(webView);

        String userAgentString = settings.getUserAgentString();
        DeviceInfo.setChannel(userAgentString);

        // 自动播放
        settings.setMediaPlaybackRequiresUserGesture(false);

        // The listener gets the first say on each navigation; returning true consumes it.
        // Otherwise the default implementation returns false and the WebView loads the URL itself.
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                if (pageLoadListener != null && pageLoadListener.shouldHandleUrl(view, url)) {
                    return true;
                }
                return super.shouldOverrideUrlLoading(view, url);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                if (pageLoadListener != null) {
                    pageLoadListener.onPageLoaded(view, url);
                }
                super.onPageFinished(view, url);
            }
        });
    }

    /**
     * Applies the flag to every live registered view and prunes cleared entries in the same pass.
     * Views registered later are not updated and keep whatever their own settings hold.
     */
    public static void setBlockNetworkImages(boolean block) {
        synchronized (WebViewUtil.class) {
            if (webViewRefs == null) {
                return;
            }
            ArrayList delete = new ArrayList();
            for (WeakReference<DWebView> currentRef : webViewRefs) {
                if (currentRef == null) {
                    delete.add(currentRef);
                } else {
                    DWebView currentView = currentRef.get();
                    if (currentView == null) {
                        delete.add(currentRef);
                    } else {
                        WebSettings settings = currentView.getSettings();
                        if (settings != null) {
                            settings.setBlockNetworkImage(block);
                        }
                    }
                }
            }
            webViewRefs.removeAll(delete);
        }
    }

    /**
     * Does nothing on a null view or on API 17 and above. Only on older releases does it remove
     * three named JavaScript interfaces.
     */
    public static void removeJsInterfaces(WebView webView) {
        if (webView == null || Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            return;
        }
        webView.removeJavascriptInterface(StringDecoder.decode(new byte[]{}, new byte[]{}));
        webView.removeJavascriptInterface(StringDecoder.decode(new byte[]{}, new byte[]{}));
        webView.removeJavascriptInterface(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * The url must be non-null, since startsWith is called on it directly. A url with either of
     * the first two prefixes is launched only if it also ends with the given suffix, and returns
     * true only when startActivity succeeds. A url matched by isNonHttpScheme returns true without
     * launching anything. Any other url is launched and returns true even if the launch throws, so
     * callers treat it as consumed.
     */
    public static boolean openExternalUrl(Context context, String url) {
        if (url.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{})) || url.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            boolean handled = false;
            if (url.endsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                try {
                    context.startActivity(new Intent(StringDecoder.decode(new byte[]{}, new byte[]{}), Uri.parse(url)));
                    handled = true;
                } catch (Exception unused) {
                }
            }
            return handled;
        } else if (isNonHttpScheme(url)) {
            return true;
        } else {
            try {
                context.startActivity(new Intent(StringDecoder.decode(new byte[]{}, new byte[]{}), Uri.parse(url)));
                return true;
            } catch (Exception unused2) {
                return true;
            }
        }
    }

    /**
     * A null url counts as a match and returns true.
     */
    private static boolean isNonHttpScheme(String url) {
        if (url == null) {
            return true;
        }
        if (url.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{})) || url.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{})) || url.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{})) || url.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            return true;
        }
        return false;
    }

    /**
     * Wraps data under one key alongside two keys set to 0, then serializes the object as UTF-8
     * and posts it. If a put throws, the partly built object is still posted. The analytics helper
     * then receives the same url and bytes.
     */
    public static void postJsonData(WebView webView, String url, JSONObject data) {
        JSONObject builder = new JSONObject();
        try {
            builder.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 0);
            builder.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 0);
            builder.put(StringDecoder.decode(new byte[]{}, new byte[]{}), data);
        } catch (Exception e) {
            e.printStackTrace();
        }
        byte[] postData = builder.toString().getBytes(StandardCharsets.UTF_8);
        webView.postUrl(url, postData);
        SensorsDataAutoTrackHelper.postUrl2(webView, url, postData);
    }

    /**
     * Detaches the view from its parent before destroying it. destroy comes last because the view
     * cannot be used afterwards. Its entry in webViewRefs is left in place, and clears once the
     * view is collected.
     */
    public static void destroyWebView(WebView webView) {
        if (webView != null) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH_MR1) {
                ViewGroup parent = (ViewGroup) webView.getParent();
                if (parent != null) {
                    parent.removeView(webView);
                }
            }
            webView.removeAllViews();
            webView.destroy();
        }
    }

    /**
     * Skips a null view, a null script or a whitespace-only script. Any exception is printed and
     * swallowed.
     */
    public static void evaluateScript(BaseWebView baseWebView, String script) {
        try {
            if (baseWebView != null && script != null && !TextUtils.isEmpty(script.trim())) {
                baseWebView.evaluateJavascript(script);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * A null url gives false; otherwise the result is true when the url contains either of two
     * decoded substrings.
     */
    public static boolean isSpecialUrl(String url) {
        if (url == null) {
            return false;
        }
        return url.contains(StringDecoder.decode(new byte[]{}, new byte[]{})) || url.contains(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * The url must be non-null. It may first get a prefix, and is returned as-is if it then passes
     * isValidUrl. Otherwise the whole string, including any added prefix, is URL-encoded by
     * encodeUrl.
     */
    public static String normalizeUrl(String url) {
        if (url.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            url = StringDecoder.decode(new byte[]{}, new byte[]{}) + url;
        }
        if (isValidUrl(url)) {
            return url;
        }
        return encodeUrl(url);
    }

    /**
     * Compiles the pattern on every call and trims both the pattern and the url. matches requires
     * the whole url to fit the pattern, and both branches return the same result.
     */
    public static boolean isValidUrl(String url) {
        boolean result = Pattern.compile(StringDecoder.decode(new byte[]{}, new byte[]{}).trim()).matcher(url.trim()).matches();
        if (result) {
            return true;
        }
        return result;
    }

    /**
     * Appends the URL-encoded input to a decoded base, using a charset name that is also decoded.
     * An unsupported charset name leads to EMPTY.
     */
    public static String encodeUrl(String url) {
        try {
            return StringDecoder.decode(new byte[]{}, new byte[]{}) + URLEncoder.encode(url, StringDecoder.decode(new byte[]{}, new byte[]{}));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            return EMPTY;
        }
    }

    /**
     * Returns true only when there was history to go back to.
     */
    public static boolean goBackIfPossible(WebView webView) {
        if (webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        return false;
    }

    /**
     * Each notify method passes a fixed decoded script to evaluateJs.
     */
    public static void notifyPageShow(DWebView webView) {
        evaluateJs(webView, StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public static void notifyPageHide(DWebView webView) {
        evaluateJs(webView, StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public static void notifyPageResume(DWebView webView) {
        evaluateJs(webView, StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Picks one of two scripts depending on visibility.
     */
    public static void notifyVisibilityChanged(DWebView webView, boolean visible) {
        evaluateJs(webView, visible
                ? StringDecoder.decode(new byte[]{}, new byte[]{})
                : StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * The view must be non-null. From KitKat on, the script runs through evaluateJavascript with a
     * null callback, so its result is discarded. On older releases the same prefixed script is
     * loaded as a URL instead, and the analytics helper is told about that load.
     */
    private static void evaluateJs(DWebView webView, String script) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            webView.evaluateJavascript(StringDecoder.decode(new byte[]{}, new byte[]{}) + script, null);
            return;
        }
        String fullScript = StringDecoder.decode(new byte[]{}, new byte[]{}) + script;
        webView.loadUrl(fullScript);
        SensorsDataAutoTrackHelper.loadUrl2(webView, fullScript);
    }

    /**
     * Receives the callbacks of the WebViewClient installed by setupWebViewWithListener.
     */
    public interface PageLoadListener {
        /**
         * 返回 true 表示已处理，false 表示不拦截
         */
        boolean shouldHandleUrl(WebView webView, String url);

        /**
         * Called before the default onPageFinished runs.
         */
        void onPageLoaded(WebView webView, String url);
    }
}
