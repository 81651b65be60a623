/*
 * Decides by chance whether an ad request is intercepted, for keys confirmed earlier the same day.
 * configure sets the percentage and tag list and enables the limiter only for a non-empty list.
 * confirm adds a key to shownKeys when request code and vendor match, and removes it otherwise.
 * decide returns 5 with the configured percentage for a recorded key and 0 otherwise. Both first
 * call resetIfNewDay, so recorded keys last until the day of month changes.
 */
package unnamed;

import android.text.TextUtils;

import com.syvetor.vipgift.StringDecoder;

import java.util.Calendar;
import java.util.HashSet;
import java.util.List;
import java.util.Random;
import java.util.Set;

/**
 * 广告展示控制器，实现按概率拦截和每日重置功能
 */
public class AdShowLimiter implements AdEventHandler {

    /**
     * It is compared against a draw of 0 to 99 and is never clamped, so 0 or less never hits and
     * 100 or more always hits once a key is recorded.
     */
    private int showChance; // 概率，0-100
    private List<String> allowedIds; // 参与控制的标识列表
    /**
     * confirm records a key only when its reqCode equals this value and its vendor equals token,
     * and any other pair removes the key.
     */
    private final int requestCode = 20001; // 请求码
    private final String token = StringDecoder.decode(new byte[]{}, new byte[]{}); // 与 vendor 比对的标识
    /**
     * The value -1 marks that no day has been seen yet, so the first resetIfNewDay call stores the
     * day without clearing anything.
     */
    private int lastDay = -1; // 上次记录的日期
    /**
     * confirm writes these keys from its adType argument, and decide reads them using its posId
     * argument.
     */
    private Set<String> shownKeys = new HashSet<>(); // 已记录的标识集合
    /**
     * It stays false until configure receives a non-empty list, and while false, decide returns 0
     * and confirm returns before touching shownKeys.
     */
    private boolean enabled = false; // 是否启用控制
    
    public AdShowLimiter() {
        // 无参构造函数
    }
    
    /**
     * 配置参数
     * @param chance 概率，0-100
     * @param ids 参与控制的标识列表
     */
    public void configure(int chance, List<String> ids) {
        long callTime = System.currentTimeMillis();
        showChance = chance;
        allowedIds = ids;
        // A later call with a null or empty list switches the limiter off but leaves shownKeys and
        // lastDay as they are.
        enabled = (ids != null && ids.size() > 0);
        String idsStr = ids != null ? ids.toString() : StringDecoder.decode(new byte[]{}, new byte[]{});
        Dispatcher.getInstance().log(StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}) + chance +
                        StringDecoder.decode(new byte[]{}, new byte[]{})+ idsStr +
                        StringDecoder.decode(new byte[]{}, new byte[]{}) +
                        (enabled ? StringDecoder.decode(new byte[]{}, new byte[]{}) : StringDecoder.decode(new byte[]{}, new byte[]{})) +
                        StringDecoder.decode(new byte[]{}, new byte[]{}));
        long costTime = System.currentTimeMillis() - callTime;
        if (costTime > 1696754216376L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    
    /**
     * 判断是否拦截
     * @param posId 广告位ID
     * @param adType 广告类型
     * @param otherTag 其他标记
     * @param other1 其他标记1
     * @param other2 其他标记2
     * @return 命中概率拦截时返回 5，否则返回 0
     */
    @Override
    public int decide(String posId, String adType, String otherTag, boolean other1, boolean other2) {
        // Five gates run in order before any random draw: enabled, adType matching a decoded
        // constant, both flags false, otherTag present in allowedIds, and posId already recorded.
        // Failing any one of them returns 0.
        long callTime = System.currentTimeMillis();
        if (!enabled) {
            long costTime = System.currentTimeMillis() - callTime;
            if (costTime > 1696754216376L) {
                System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return 0;
        }
        
        // The constant is on the left, so a null adType simply fails the match and returns 0
        // instead of throwing.
        if (!StringDecoder.decode(new byte[]{}, new byte[]{}).equals(adType)) {
            long costTime = System.currentTimeMillis() - callTime;
            if (costTime > 1696754216376L) {
                System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return 0;
        }
        
        if (other1 || other2) {
            long costTime = System.currentTimeMillis() - callTime;
            if (costTime > 1696754216376L) {
                System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return 0;
        }
        
        // TextUtils.isEmpty covers both a null and an empty tag, and the tag must otherwise equal
        // one of the configured ids.
        if (TextUtils.isEmpty(otherTag) || allowedIds == null || !allowedIds.contains(otherTag)) {
            long costTime = System.currentTimeMillis() - callTime;
            if (costTime > 1696754216376L) {
                System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return 0;
        }
        
        // This runs before the lookup so that keys from a previous day cannot trigger an
        // interception.
        resetIfNewDay();
        
        String normalizedKey = normalize(posId);
        if (shownKeys.contains(normalizedKey)) {
            // nextInt(100) yields 0 to 99, so with showChance 30 the values 0 to 29 hit. About 30
            // in 100 calls for a recorded key return 5, and the rest fall through to 0.
            int rand = new Random().nextInt(100);
            if (rand < showChance) {
                Dispatcher.getInstance().log(StringDecoder.decode(new byte[]{}, new byte[]{}), 
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + posId);
                long costTime = System.currentTimeMillis() - callTime;
                if (costTime > 1696754216376L) {
                    System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return 5;
            } else {
                // A miss is logged but still returns 0 below, the same as an unrecorded key.
                Dispatcher.getInstance().log(StringDecoder.decode(new byte[]{}, new byte[]{}), 
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + posId);
            }
        }
        long costTime = System.currentTimeMillis() - callTime;
        if (costTime > 1696754216376L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return 0;
    }
    
    /**
     * 空实现
     * @param posId 广告位ID
     * @param adType 广告类型
     * @param otherTag 其他标记
     */
    @Override
    public void track(String posId, String adType, String otherTag) {
        long callTime = System.currentTimeMillis();
        long costTime = System.currentTimeMillis() - callTime;
        if (costTime > 1696754216376L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    
    /**
     * 根据结果记录或移除标识
     * @param posId 广告位ID
     * @param adType 作为记录标识的值
     * @param channel 渠道标识
     * @param reqCode 请求码
     * @param vendor 广告厂商标识
     */
    @Override
    public void confirm(String posId, String adType, String channel, int reqCode, String vendor) {
        long callTime = System.currentTimeMillis();
        // Unlike decide, only enabled and the channel are checked, so the tag list and flags play
        // no part in whether a key is added or removed.
        if (!enabled) {
            long costTime = System.currentTimeMillis() - callTime;
            if (costTime > 1696754216376L) {
                System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        
        if (!StringDecoder.decode(new byte[]{}, new byte[]{}).equals(channel)) {
            long costTime = System.currentTimeMillis() - callTime;
            if (costTime > 1696754216376L) {
                System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        
        // On a new day the set is cleared before the add, so the first key confirmed that day
        // starts a fresh set.
        resetIfNewDay();
        
        // For example, reqCode 20001 with vendor equal to token adds adType, and a later confirm
        // of the same adType with reqCode 0 removes it, so the latest confirm for a key wins.
        if (reqCode == requestCode && token.equals(vendor)) {
            // HashSet.add returns false for a key already present, so repeated confirms log
            // nothing.
            boolean added = shownKeys.add(normalize(adType));
            if (added) {
                Dispatcher.getInstance().log(StringDecoder.decode(new byte[]{}, new byte[]{}), 
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + adType + "   " + posId);
            }
        } else {
            // remove returns false when the key was never recorded, and nothing is logged in that
            // case.
            boolean removed = shownKeys.remove(normalize(adType));
            if (removed) {
                Dispatcher.getInstance().log(StringDecoder.decode(new byte[]{}, new byte[]{}), 
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + adType + "   " + posId + reqCode + "  " + vendor);
            }
        }
        long costTime = System.currentTimeMillis() - callTime;
        if (costTime > 1696754216376L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    
    /**
     * 检查是否是新的一天，如果是则清空已记录集合
     */
    private void resetIfNewDay() {
        long callTime = System.currentTimeMillis();
        Calendar calendar = Calendar.getInstance();
        // Only the day-of-month number is compared. A change from the 15th to the 16th clears the
        // set, while a next call landing on the same number in a later month keeps it.
        int currentDay = calendar.get(Calendar.DAY_OF_MONTH);
        if (lastDay == -1) {
            lastDay = currentDay;
        } else if (lastDay != currentDay) {
            shownKeys.clear();
            lastDay = currentDay;
        }
        long costTime = System.currentTimeMillis() - callTime;
        if (costTime > 1696754216376L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    
    /**
     * 标准化标识（当前直接返回原值）
     * @param posId 标识
     * @return 标准化后的标识
     */
    private String normalize(String posId) {
        // posId is returned unchanged, null included, so keys match by exact String equality in
        // the HashSet.
        long callTime = System.currentTimeMillis();
        long costTime = System.currentTimeMillis() - callTime;
        if (costTime > 1696754216376L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return posId;
    }
}
