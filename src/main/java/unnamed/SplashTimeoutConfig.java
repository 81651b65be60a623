/*
 * Supplies the splash-ad load timeout from a JSON list kept in MMKV. It chooses the entry whose
 * userGroup equals TokenCodec.currentCheckDigit. saveJson stores the list both in memory and in
 * MMKV. getTimeout parses the list only while cachedTimeout is -1, then remembers the result,
 * including "no match". Because saveJson does not reset cachedTimeout, new JSON saved after the
 * first resolved getTimeout does not change later results from this instance.
 */
package unnamed;

import android.text.TextUtils;

import com.alibaba.fastjson.JSONArray;
import com.syvetor.basis.bean.FirstSplashTimeoutBean;
import com.syvetor.vipgift.StringDecoder;
import com.tencent.mmkv.MMKV;

import java.util.List;

/**
 * 开屏广告超时配置
 */
public class SplashTimeoutConfig {
    public static final String CACHE_KEY = StringDecoder.decode(new byte[] {}, new byte[] {});

    /**
     * Refers to the same object as Holder.INSTANCE, so getInstance always returns one shared
     * instance.
     */
    private static final SplashTimeoutConfig INSTANCE = Holder.INSTANCE;

    /**
     * Kept distinct from -1, which marks a timeout that has not been resolved yet.
     */
    private final int NO_TIMEOUT = -2;

    private final MMKV store;

    //超时时间
    private int cachedTimeout = -1;
    //缓存的配置 JSON
    private String cachedJson;

    private static class Holder {
        private static final SplashTimeoutConfig INSTANCE = new SplashTimeoutConfig();
    }

    private SplashTimeoutConfig() {
        // MMKV must be initialized before the first getInstance call, since the store is opened
        // here.
        store = MMKV.defaultMMKV();
    }

    public static SplashTimeoutConfig getInstance() {
        return INSTANCE;
    }

    /**
     * 是否需要设置开屏广告加载超时
     *
     * @return true：需要，false：不需要
     */
    public boolean hasTimeout() {
        return getTimeout() != NO_TIMEOUT;
    }

    /**
     * Splits on a decoded separator and matches pieces against the current check digit as text;
     * without a token that digit is -1, so only a "-1" piece would match.
     */
    private boolean containsCurrentGroup(String group) {
        if (TextUtils.isEmpty(group)) {
            return false;
        }

        String currentGroup = String.valueOf(TokenCodec.currentCheckDigit());
        try {
            String[] groups = group.split(StringDecoder.decode(new byte[] {}, new byte[] {}));
            for (String tempGroup : groups) {
                if (currentGroup.equals(tempGroup)) {
                    return true;
                }
            }
        } catch (Exception e) {
        }

        return false;
    }

    /**
     * 开屏广告超时时间，未匹配到当前分组时为 -2
     */
    public int getTimeout() {
        if (cachedTimeout == -1) {
            if (TextUtils.isEmpty(cachedJson)) {
                // MMKV is read only when nothing is in memory, so JSON passed to saveJson takes
                // precedence.
                cachedJson = store.decodeString(StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            if (!TextUtils.isEmpty(cachedJson)) {
                List<FirstSplashTimeoutBean> lists = null;
                try {
                    // Malformed JSON leaves lists null, which ends in NO_TIMEOUT.
                    lists = JSONArray.parseArray(cachedJson, FirstSplashTimeoutBean.class);
                } catch (Exception e) {
                }
                if (lists != null) {
                    int pkgGroupNum = TokenCodec.currentCheckDigit();
                    for (FirstSplashTimeoutBean item : lists) {
                        // The null check comes before unboxing userGroup; the first matching entry
                        // wins and later duplicates are ignored.
                        if (item.userGroup != null && item.userGroup == pkgGroupNum) {
                            // An entry without a timeout defaults to 5.
                            cachedTimeout = item.timeout == null ? 5 : item.timeout;
                            break;
                        }
                    }
                }
            }
        }
        if (cachedTimeout == -1) {
            // After no match, empty JSON or a parse failure, the -2 is cached; because only -1
            // triggers a lookup, it then stays -2.
            cachedTimeout = NO_TIMEOUT;
        }
        return cachedTimeout;
    }

    /**
     * Empty input is ignored, and the stored JSON is kept.
     */
    public void saveJson(String json) {
        if (!TextUtils.isEmpty(json)) {
            cachedJson = json;
            store.encode(StringDecoder.decode(new byte[] {}, new byte[] {}), cachedJson);
        }
    }
}
