/*
 * Decides whether a sign-in reward applies by combining counters kept in SharedPrefs with a
 * per-channel rule list that is also stored there as JSON. checkStreak reads a stored day
 * difference, a streak count, the last sign-in day string and the rule JSON. It picks the rule
 * whose lastLetter equals the last character of the app channel and computes today's day
 * difference from the stored day. It can then update and commit the counters, and it passes the
 * rule's firstDay and firstTime with the counters to isEligible, a pure lookup over nine
 * combinations. Every failure path returns false instead of throwing.
 */
package unnamed;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.syvetor.basis.utils.LogUtils;
import com.syvetor.basis.net.NetUtils;
import com.syvetor.basis.utils.AppContext;
import com.syvetor.basis.utils.SharedPrefs;
import com.syvetor.basis.utils.date.DateUtils2;
import com.syvetor.vipgift.StringDecoder;

import java.util.Date;
import java.util.List;

/**
 * Keeps no per-call state in fields; everything read or written between calls goes through the
 * SharedPrefs instance.
 */
public class SignInStreakChecker {
    public static final String TAG = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * 判断是否符合连续登录奖励条件
     * @param save 是否保存连续天数，如果是，则存储今天的统计结果
     * @return 返回是否满足连续登录奖励条件
     */
    public static boolean checkStreak(boolean save) {
        // Each read uses -1 or "" as its default, so a missing entry can be recognised by the
        // guard below.
        SharedPrefs sp = SharedPrefs.getInstance(AppContext.getContext());
        //上次登录的天数差
        int lastSignInDayDiff = sp.getInt(StringDecoder.decode(new byte[]{}, new byte[]{}), -1);
        //登录连续天数
        int signInStreak = sp.getInt(StringDecoder.decode(new byte[]{}, new byte[]{}), -1);
        String lastSignInDay = sp.getString(StringDecoder.decode(new byte[]{}, new byte[]{}), "");
        String paramSignInStreak = sp.getString(StringDecoder.decode(new byte[]{}, new byte[]{}), "");

        LogUtils.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}) + lastSignInDayDiff
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + signInStreak
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + lastSignInDay);
        LogUtils.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}) + paramSignInStreak);

        // If any value still holds its default, the method stops with false before parsing or date
        // math, and nothing is saved even when save is true.
        if (TextUtils.isEmpty(lastSignInDay) || lastSignInDayDiff == -1 || signInStreak == -1 || TextUtils.isEmpty(paramSignInStreak)) {
            LogUtils.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
            return false;
        }

        try {
            // The stored string must be a JSON array of DayRange objects; malformed JSON throws
            // and is handled by the catch at the end, which also yields false.
            List<DayRange> dayRanges = JSON.parseArray(paramSignInStreak, DayRange.class);
            if (dayRanges == null) {
                LogUtils.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}));
                return false;
            }
            //渠道号
            String channel = NetUtils.getChannel(AppContext.getContext());
            if (TextUtils.isEmpty(channel)) {
                LogUtils.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}));
                return false;
            } else {
                // Only the final character of the channel is kept, so "abc7" becomes "7", which is
                // then compared with each entry's lastLetter.
                channel = channel.substring(channel.length() - 1);
            }
            Integer firstDay = null;
            Integer firstTime = null;
            // The first matching entry wins, and later entries with the same letter are ignored.
            // If no entry matches, both values stay null and the check below returns false.
            for (DayRange item : dayRanges) {
                if (channel.equals(item.lastLetter)) {
                    firstDay = item.firstDay;
                    firstTime = item.firstTime;
                    LogUtils.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}),
                            StringDecoder.decode(new byte[]{}, new byte[]{}) + item.lastLetter
                            + StringDecoder.decode(new byte[]{}, new byte[]{}) + firstDay
                            + StringDecoder.decode(new byte[]{}, new byte[]{}) + firstTime);
                    break;
                }
            }
            if (firstDay == null || firstTime == null) {
                return false;
            }
            // 计算今天和上次登录的天数差
            String todayStr = DateUtils2.formatDate(new Date());
            int dayDiffToday = DateUtils2.daysBetween(todayStr, lastSignInDay);
            LogUtils.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + todayStr
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + lastSignInDay
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + dayDiffToday);
            // A result of -1 from daysBetween is treated as a failure and ends the check with
            // false.
            if (dayDiffToday == -1) {
                LogUtils.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}));
                return false;
            }

            // 更新连续登录天数
            if (save) {
                // For example, a stored difference of 3 and a today difference of 2 satisfy 3 == 2
                // + 1, so the streak grows by one and the stored difference is kept. Any other
                // pair resets the stored difference to dayDiffToday + 1 and restarts the streak at
                // 1. The last sign-in day string itself is only read here.
                if (lastSignInDayDiff == dayDiffToday + 1) {
                    signInStreak = signInStreak + 1;
                } else {
                    // 更新上次登录的天数差
                    lastSignInDayDiff = dayDiffToday + 1;
                    signInStreak = 1;
                    sp.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), lastSignInDayDiff);
                }
                sp.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), signInStreak);
                // Commits the one or two puts together. When save is false, nothing is written and
                // the stored values are evaluated as read.
                sp.commit();
                LogUtils.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + signInStreak
                        + StringDecoder.decode(new byte[]{}, new byte[]{}) + lastSignInDayDiff);
            }

            boolean eligible = isEligible(firstDay.intValue(), firstTime.intValue(), lastSignInDayDiff, signInStreak);
            LogUtils.logDebug(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + eligible);
            return eligible;
        } catch (Exception e) {
            e.printStackTrace();
        }

        return false;
    }

    /**
     * 按渠道配置的天数规则和次数规则，判断天数差与连续登录天数是否满足条件
     */
    public static boolean isEligible(int firstDay, int firstTime, int lastSignInDayDiff, int signInStreak) {
        // firstDay picks the day-difference rule (0: more than 1, 1: exactly 1, 2: any value), and
        // firstTime picks the streak rule (0: more than 1, 1: exactly 1, 2: any value); both must
        // hold. For example, firstDay 1 and firstTime 0 with a difference of 1 and a streak of 3
        // return true, but a streak of 1 returns false.
        if (firstDay == 0 && firstTime == 0) {
            LogUtils.logDebug(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
            return lastSignInDayDiff > 1 && signInStreak > 1;
        } else if (firstDay == 0 && firstTime == 1) {
            LogUtils.logDebug(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
            return lastSignInDayDiff > 1 && signInStreak == 1;
        } else if (firstDay == 0 && firstTime == 2) {
            LogUtils.logDebug(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
            return lastSignInDayDiff > 1;
        } else if (firstDay == 1 && firstTime == 0) {
            LogUtils.logDebug(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
            return lastSignInDayDiff == 1 && signInStreak > 1;
        } else if (firstDay == 1 && firstTime == 1) {
            LogUtils.logDebug(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
            return lastSignInDayDiff == 1 && signInStreak == 1;
        } else if (firstDay == 1 && firstTime == 2) {
            LogUtils.logDebug(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
            return lastSignInDayDiff == 1;
        } else if (firstDay == 2 && firstTime == 0) {
            LogUtils.logDebug(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
            return signInStreak > 1;
        } else if (firstDay == 2 && firstTime == 1) {
            LogUtils.logDebug(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
            return signInStreak == 1;
        } else if (firstDay == 2 && firstTime == 2) {
            LogUtils.logDebug(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
            return true;
        }
        // Any pair outside 0 to 2 in either argument reaches here and is never eligible.
        return false;
    }
}
