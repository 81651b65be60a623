/*
 * Checks whether an ad price string passes either of two rules, using the current source config.
 * The first rule is a minimum price for the play-count range that matches; the second is a
 * threshold built from the average of recent stored prices. The rules are tried in that order, and
 * the first pass returns true. Without a config, or when neither rule passes or the numbers fail
 * to parse, the result is false. All logging goes through one decoded tag, and most of it runs
 * only in debug builds.
 */
package unnamed;

import com.syvetor.basis.componentprovider.syh.SourceConfigInfo;
import com.syvetor.basis.componentprovider.syh.SourceConfigManager;
import com.syvetor.basis.utils.AppContext;
import com.syvetor.vipgift.StringDecoder;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.Arrays;
import java.util.List;

public class AdPriceChecker {

    /**
     * Decoded once, and used as the tag for every log line in this class.
     */
    private static final String LOG_TAG = StringDecoder.decode(new byte[]{}, new byte[]{});


    /**
     * 根据广告变价规则判断价格是否可用
     */
    public static boolean isPriceEligible(List<VideoPriceRange> rules, ExposureRule exposureRule, String price) {
        // Debug builds dump the raw inputs before any checks run, so rejected prices can still be
        // traced.
        if (AppContext.isDebug()) {
            com.syvetor.basis.utils.LogUtils.debug(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (rules != null)
                com.syvetor.basis.utils.LogUtils.debug(LOG_TAG, rules.toString());
            if (exposureRule != null)
                com.syvetor.basis.utils.LogUtils.debug(LOG_TAG, exposureRule.toString());
            com.syvetor.basis.utils.LogUtils.debug(LOG_TAG, price);
        }

        // With no source config, neither rule has data to check, and the method goes straight to
        // the final false.
        SourceConfigInfo sourceConfigInfo = SourceConfigManager.getSourceConfig();
        if (sourceConfigInfo != null) {
            com.syvetor.basis.utils.LogUtils.debug(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + sourceConfigInfo.toString());

            if (rules != null) {
                // The stored play count is compared against each range's bounds.
                long videoTimes = sourceConfigInfo.videoTimes;
                // 根据视频播放次数计算
                for (VideoPriceRange range : rules) {
                    // Both bounds are inclusive: a play count of 5 matches a range of 5..10 and
                    // also a range of 1..5.
                    if (range.startVideoTimes <= videoTimes && videoTimes <= range.endVideoTimes) {
                        if (AppContext.isDebug()) {
                            com.syvetor.basis.utils.LogUtils.debug(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + range.toString());
                        }
                        try {
                            // Example: price "25" against ecpm "20" gives compareTo 1, so the
                            // result is true; a price of "20" also passes because equality counts.
                            // An unparseable price or ecpm lands in the catch below, then reaches
                            // the break.
                            BigDecimal priceVal = new BigDecimal(price);
                            BigDecimal rangeVal = new BigDecimal(range.ecpm);
                            if (priceVal.compareTo(rangeVal) >= 0) {
                                if (AppContext.isDebug()) {
                                    com.syvetor.basis.utils.LogUtils.debug(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                                }
                                return true;
                            }
                        } catch (Exception e) {
                            // 价格无法解析时视为不满足
                        }
                        // 只校验第一个命中的区间
                        break;
                    }
                }
            }

            // Reached when no range matched or the matched range failed; the history rule is tried
            // next.
            if (AppContext.isDebug()) {
                com.syvetor.basis.utils.LogUtils.debug(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            if (exposureRule != null) {
                String priceHistory = sourceConfigInfo.priceHistory;
                if (priceHistory != null) {
                    // The stored history is split on a decoded separator, and every piece must
                    // parse as a decimal or the averaging step fails.
                    List<String> prices = Arrays.asList(priceHistory.split(StringDecoder.decode(new byte[]{}, new byte[]{})));

                    int recentTimes = exposureRule.recentTimes;
                    if (AppContext.isDebug()) {
                        com.syvetor.basis.utils.LogUtils.debug(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + prices.size());
                    }
                    // When fewer prices are stored than recentTimes asks for, this rule is skipped
                    // entirely.
                    if (prices.size() >= recentTimes) {
                        if (AppContext.isDebug()) {
                            com.syvetor.basis.utils.LogUtils.debug(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                        if (prices.size() > recentTimes) {
                            // Only the last recentTimes entries are kept: with 5 prices and
                            // recentTimes 3, indexes 2 to 4 remain.
                            prices = prices.subList(prices.size() - recentTimes, prices.size());
                        }

                        try {
                            BigDecimal totalPrice = new BigDecimal(0);
                            for (String p : prices) {
                                totalPrice = totalPrice.add(new BigDecimal(p));
                            }
                            // The quotient keeps the scale of the total: "1" and "2" give a total
                            // of 3 at scale 0, and 3/2 rounds HALF_UP to 2. If recentTimes is 0,
                            // the list is trimmed to empty, the division by zero throws, and the
                            // catch makes this rule fail.
                            BigDecimal avgPrice = totalPrice.divide(new BigDecimal(prices.size()), RoundingMode.HALF_UP);
                            // The threshold is the average times beyondPercent times a decoded
                            // constant factor; a null or non-numeric beyondPercent throws and is
                            // caught.
                            BigDecimal threshold = avgPrice.multiply(new BigDecimal(exposureRule.beyondPercent).multiply(new BigDecimal(StringDecoder.decode(new byte[]{}, new byte[]{}))));
                            if (AppContext.isDebug()) {
                                com.syvetor.basis.utils.LogUtils.debug(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + threshold.toString());
                            }
                            // The comparison is inclusive: a price equal to the threshold passes.
                            if (new BigDecimal(price).compareTo(threshold) >= 0) {
                                if (AppContext.isDebug()) {
                                    com.syvetor.basis.utils.LogUtils.debug(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                                }
                                return true;
                            }
                        } catch (Exception e) {
                            // 价格无法解析或计算失败时视为不满足
                        }
                    }
                }
            }
        }
        if (AppContext.isDebug()) {
            com.syvetor.basis.utils.LogUtils.debug(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Reached when the config is missing or neither rule returned true.
        return false;
    }

}
