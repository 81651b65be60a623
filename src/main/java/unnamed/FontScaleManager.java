/*
 * Lazily created singleton that derives one target font scale from the system font scale and
 * forces it into a Resources configuration; resetFontScale forces 1 instead. The target is chosen
 * once, by the first applyFontScale or getFontScaleValue call, and then reused.
 */
package unnamed;

import android.content.res.Configuration;
import android.content.res.Resources;
import android.webkit.WebSettings;
import android.webkit.WebView;

import java.math.BigDecimal;

/**
 * 对WebView和app设置字体大小
 */
public class FontScaleManager {

    private float targetFontScale = -1;
    private Double cachedFontScale;
    private float systemFontScale = -1;

    private FontScaleManager() {
    }

    private static class SingletonHolder {
        private static final FontScaleManager instance = new FontScaleManager();
    }

    public static FontScaleManager getInstance() {
        return SingletonHolder.instance;
    }

    private void initFontScale(Resources resources) {
        if (cachedFontScale != null)
            return;

        if (systemFontScale == -1) {
            systemFontScale = resources.getConfiguration().fontScale;

            if (targetFontScale == -1) {
                // A system scale up to 1.29 maps to 1 and anything larger maps to 1.3, e.g. 1.15
                // gives 1 and 1.5 gives 1.3.
                if (systemFontScale <= 1.29) {
                    targetFontScale = 1;
                } else {
                    targetFontScale = 1.3f;
                }
                BigDecimal targetFontScaleDecimal = new BigDecimal(targetFontScale);
                // 1.3f as a BigDecimal is slightly below 1.3; rounding to two places HALF_UP gives
                // 1.30, so 1.3 is cached.
                cachedFontScale = targetFontScaleDecimal.setScale(2,
                        BigDecimal.ROUND_HALF_UP).doubleValue();
            }
        }
    }

    public Resources setFontScale(Resources resources, float fontScale) {
        // Updates the configuration only when the scale differs, avoiding a needless
        // updateConfiguration call.
        if (resources.getConfiguration().fontScale != fontScale) {
            Configuration configuration = resources.getConfiguration();
            configuration.fontScale = fontScale;
            resources.updateConfiguration(configuration, resources.getDisplayMetrics());
        }
        return resources;
    }

    public Resources applyFontScale(Resources resources) {
        initFontScale(resources);
        return setFontScale(resources, targetFontScale);
    }

    public Resources resetFontScale(Resources resources) {
        return setFontScale(resources, 1f);
    }

    public double getFontScaleValue(Resources resources) {
        initFontScale(resources);
        return cachedFontScale;
    }

    public void applyWebTextZoom(WebView webView, String url) {
        // The url argument is not used; text zoom is set to 100 percent.
        int SMALL_TEXT_ZOOM = 100;
        WebSettings webSettings = webView.getSettings();
        webSettings.setTextZoom(SMALL_TEXT_ZOOM);
    }

}
