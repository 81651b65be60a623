/*
 * Decides, for each ad placement, whether an ad may be shown, using rules that arrive as a JSON
 * array. updateRules parses the array into an in-memory map keyed by placement. It keeps only
 * rules whose user groups match the current device through TokenCodec, and it saves the raw JSON
 * to an MMKV store on a background executor. When the map has not been built yet, getRules
 * rebuilds it from that stored JSON, so isAllowed still works after a restart. isAllowed then
 * compares days since registration and a device counter against the rule's two numbers.
 */
package unnamed;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.annotation.JSONField;
import com.syvetor.basis.componentprovider.ComponentProvider;
import com.syvetor.basis.componentprovider.account.AccountInfo;
import com.syvetor.basis.utils.AppStatus;
import com.syvetor.basis.utils.DateUtils;
import com.syvetor.basis.utils.DeviceConfig;
import com.syvetor.basis.utils.LogUtils;
import com.syvetor.vipgift.StringDecoder;
import com.tencent.mmkv.MMKV;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RuleCache {

    private static final String guardKey;
    private static final String cacheKey;
    private static final String logTag;

    static {
        guardKey = StringDecoder.decode(new byte[]{}, new byte[]{});
        cacheKey = StringDecoder.decode(new byte[]{}, new byte[]{});
        logTag = StringDecoder.decode(new byte[]{}, new byte[]{}) + RuleCache.class.getSimpleName();
    }

    private final MMKV kvStore;
    /**
     * Null until a parse succeeds. If parsing fails it stays null, so getRules tries the stored
     * JSON again on every call until it parses.
     */
    private Map<String, AdRule> ruleMap;

    private RuleCache() {
        this.ruleMap = null;
        kvStore = AppStatus.getInstance().getMmkv(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public static RuleCache getInstance() {
        return InstanceHolder.INSTANCE;
    }

    public void updateRules(String ruleJson) {
        if (TextUtils.isEmpty(ruleJson)) return;
        // Parsing runs on the caller's thread so the new rules apply at once; only the write to
        // storage is deferred.
        parseRules(ruleJson);
        AsyncExecutor.getInstance().execute(() -> saveRules(ruleJson));
    }

    private void saveRules(String ruleJson) {
        try {
            kvStore.encode(cacheKey, ruleJson);
        } catch (Exception ignored) {
        }
    }

    private void parseRules(String ruleJson) {
        if (ruleJson == null) return;
        try {
            List<AdRule> rules = JSON.parseArray(ruleJson, AdRule.class);
            if (rules == null) return;
            // A fresh map replaces the old one only after the array parses. An exception partway
            // through the loop leaves a map holding only the rules added so far.
            ruleMap = new HashMap<>();
            for (AdRule rule : rules) {
                String[] groups = rule.splitUserGroups();
                for (String group : groups) {
                    if (TokenCodec.matchesCurrentDigit(group)) {
                        // A later rule with the same placement overwrites an earlier one, and a
                        // rule that matches several groups is simply put again.
                        ruleMap.put(rule.adPlacement, rule);
                    }
                }
            }
        } catch (Exception ignored) {
        }
    }

    private Map<String, AdRule> getRules() {
        if (ruleMap == null) {
            // Reads the copy written by saveRules, with the empty string as the default when
            // nothing was stored.
            String json = kvStore.decodeString(cacheKey, "");
            parseRules(json);
        }
        return ruleMap;
    }

    // 注册天数未达到规则天数时，次数不限(-1)或未超过规则次数则放行
    public boolean isAllowed(String adPlacement) {
        final String TAG = logTag;
        LogUtils.log(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
        LogUtils.log(TAG, adPlacement + StringDecoder.decode(new byte[]{}, new byte[]{}));
        Map<String, AdRule> rules = getRules();
        // Each early exit here (no map, empty map, unknown placement, null rule) refuses the
        // placement.
        if (rules == null) {
            LogUtils.log(TAG, adPlacement + StringDecoder.decode(new byte[]{}, new byte[]{}));
            LogUtils.log(TAG, adPlacement + StringDecoder.decode(new byte[]{}, new byte[]{}));
            LogUtils.log(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            return false;
        }
        if (rules.isEmpty()) {
            LogUtils.log(TAG, adPlacement + StringDecoder.decode(new byte[]{}, new byte[]{}));
            LogUtils.log(TAG, adPlacement + StringDecoder.decode(new byte[]{}, new byte[]{}));
            LogUtils.log(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            return false;
        }
        if (!rules.containsKey(adPlacement)) {
            LogUtils.log(TAG, adPlacement + StringDecoder.decode(new byte[]{}, new byte[]{}));
            LogUtils.log(TAG, adPlacement + StringDecoder.decode(new byte[]{}, new byte[]{}));
            LogUtils.log(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            return false;
        }
        AdRule rule = rules.get(adPlacement);
        if (rule == null) {
            LogUtils.log(TAG, adPlacement + StringDecoder.decode(new byte[]{}, new byte[]{}));
            LogUtils.log(TAG, adPlacement + StringDecoder.decode(new byte[]{}, new byte[]{}));
            LogUtils.log(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            return false;
        }
        LogUtils.log(TAG, adPlacement + StringDecoder.decode(new byte[]{}, new byte[]{}));
        String timesStr = rule.dayAndTimes;
        try {
            // dayAndTimes holds two integers: the first is the day limit and the second is the
            // count limit. Fewer parts or non-numeric text throw, and the catch below refuses the
            // placement.
            String[] parts = timesStr.split(StringDecoder.decode(new byte[]{}, new byte[]{}));
            int riskDays = Integer.parseInt(parts[0]);
            final int adThreshold = Integer.parseInt(parts[1]);
            LogUtils.log(TAG, adPlacement + StringDecoder.decode(new byte[]{}, new byte[]{}) + riskDays);
            LogUtils.log(TAG, adPlacement + StringDecoder.decode(new byte[]{}, new byte[]{}) + adThreshold);
            AccountInfo atInfo = ComponentProvider.instance.getServices().getAccount().getInfo();
            // Without account info the registration time defaults to now, so diffDays is 0 and the
            // user counts as inside the day window.
            long regTime = System.currentTimeMillis();
            if (atInfo != null) {
                regTime = atInfo.registerTime;
            }
            long diffDays = DateUtils.diffDays(regTime, System.currentTimeMillis());
            LogUtils.log(TAG, adPlacement + StringDecoder.decode(new byte[]{}, new byte[]{}) + diffDays + StringDecoder.decode(new byte[]{}, new byte[]{}));
            // Example with limits 3 and 5: a user registered 1 day ago with a counter of 4 passes,
            // and one with a counter of 6 is refused. At 3 days or more the placement is always
            // refused.
            if (diffDays < riskDays) {
                LogUtils.log(TAG, adPlacement + StringDecoder.decode(new byte[]{}, new byte[]{}) + diffDays);
                if (adThreshold == -1) {
                    LogUtils.log(TAG, adPlacement + StringDecoder.decode(new byte[]{}, new byte[]{}) + adThreshold);
                    LogUtils.log(TAG, adPlacement + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    LogUtils.log(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    return true;
                }
                // The counter comes from DeviceConfig and is compared inclusively, so a count
                // equal to the threshold still passes.
                long count = DeviceConfig.getValue();
                LogUtils.log(TAG, adPlacement + StringDecoder.decode(new byte[]{}, new byte[]{}) + count + StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (count <= adThreshold) {
                    LogUtils.log(TAG, adPlacement + StringDecoder.decode(new byte[]{}, new byte[]{}) + adThreshold);
                    LogUtils.log(TAG, adPlacement + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    LogUtils.log(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    return true;
                }
                LogUtils.log(TAG, adPlacement + StringDecoder.decode(new byte[]{}, new byte[]{}) + diffDays);
                LogUtils.log(TAG, adPlacement + StringDecoder.decode(new byte[]{}, new byte[]{}));
                LogUtils.log(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                return false;
            }
            LogUtils.log(TAG, adPlacement + StringDecoder.decode(new byte[]{}, new byte[]{}) + diffDays);
            LogUtils.log(TAG, adPlacement + StringDecoder.decode(new byte[]{}, new byte[]{}));
            LogUtils.log(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            return false;
        } catch (Exception e) {
            LogUtils.log(TAG, adPlacement + StringDecoder.decode(new byte[]{}, new byte[]{}) + e.toString());
            LogUtils.log(TAG, adPlacement + StringDecoder.decode(new byte[]{}, new byte[]{}));
            LogUtils.log(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            return false;
        }
    }

    public static class AdRule {
        @JSONField(name = "adPlacement")
        public String adPlacement;
        // 广告位ID

        @JSONField(name = "userGroup")
        public String userGroup;

        @JSONField(name = "dayAndTimes")
        public String dayAndTimes;

        /**
         * Splits userGroup into the group tokens that parseRules tests one by one; returns null
         * when userGroup is absent.
         */
        public String[] splitUserGroups() {
            if (userGroup != null) {
                return userGroup.split(
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
    }

    /**
     * Creates the single RuleCache when getInstance first touches this holder, and the constructor
     * opens the MMKV store at that point.
     */
    private static final class InstanceHolder {
        private static final RuleCache INSTANCE = new RuleCache();
    }
}
