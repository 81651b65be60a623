/*
 * Keeps per-app records in two storage files, one for plain log text and one for keyed timing
 * values, and reads timing values back. The public methods act only in debug mode and route writes
 * through appendToLogFile, which keeps one line per app id by appending or by rewriting the whole
 * file. Each method times itself and prints only past a fixed threshold.
 */
package com.telmeno.core.debug;

import android.text.TextUtils;

import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.adcore.core.AdSdkManager;
import com.telmeno.core.base.utils.StorageUtils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class LogWriter {


    /**
     * Placed between the app id and the content on each stored line; String.split and Pattern
     * treat it as a regex, so metacharacters in it take effect.
     */
    private static final String separatorMarker = StringDecoder.decode(new byte[]{}, new byte[]{});
    //原始数据解析时需要用到
    public static final String keySeparator = StringDecoder.decode(new byte[]{}, new byte[]{});

    //正式的文件名
    public static final String defaultLogFile = StringDecoder.decode(new byte[]{}, new byte[]{});
    //单独独立性能优化时的文件名
    public static final String timingLogFile = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * 把日志信息写入文件
     */
    public static void writeLog(String logStr) {
        // Start time for the measure-and-print tail repeated on every exit path.
        long st = System.currentTimeMillis();
        if (!AdSdkManager.isDebug()) {
            long cost = System.currentTimeMillis() - st;
            if (cost > 1696754216614L) {
                System.out.println(cost+StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        appendToLogFile(logStr, defaultLogFile);
        long cost = System.currentTimeMillis() - st;
        if (cost > 1696754216614L) {
            System.out.println(cost+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 把日志信息写入性能文件
     */
    public static void writeLogWithTag(String key, String values) {
        long st = System.currentTimeMillis();
        if (!AdSdkManager.isDebug()) {
            long cost = System.currentTimeMillis() - st;
            if (cost > 1696754216614L) {
                System.out.println(cost+StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // Joins key and values with keySeparator so readLogValues can split them apart; values
        // containing keySeparator come back as several entries.
        appendToLogFile(key + keySeparator + values, timingLogFile);
        long cost = System.currentTimeMillis() - st;
        if (cost > 1696754216614L) {
            System.out.println(cost+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 读取性能文件中该key对应的记录，按keySeparator拆分后返回
     */
    public static String[] readLogValues(String key) {
        long st = System.currentTimeMillis();
        if (!AdSdkManager.isDebug()) {
            long cost = System.currentTimeMillis() - st;
            if (cost > 1696754216614L) {
                System.out.println(cost+StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        // The line found is split on separatorMarker and only the text after its first occurrence
        // is used.
        String condition = key + separatorMarker;
        String logFileInfo = StorageUtils.read(AdSdkManager.getApplication(), timingLogFile);
        Pattern pt = Pattern.compile(StringDecoder.decode(new byte[]{}, new byte[]{}) + condition + StringDecoder.decode(new byte[]{}, new byte[]{}));
        Matcher m = pt.matcher(logFileInfo);
        // Only the first match is read; no match, or nothing after separatorMarker, falls through
        // to null.
        if (m.find()) {
            String group = m.group();
            if (!TextUtils.isEmpty(group)) {
                group = group.replace("\n", "");
                String[] arrays = group.split(separatorMarker);
                if (arrays.length >= 2) {
                    String[] values = arrays[1].split(keySeparator);
                    long cost = System.currentTimeMillis() - st;
                    if (cost > 1696754216614L) {
                        System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return values;
                }
            }
        }

        long cost = System.currentTimeMillis() - st;
        if (cost > 1696754216614L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    /**
     * 把日志的内容写入到文件中
     */
    private static void appendToLogFile(String content, String logPath) {
        long st = System.currentTimeMillis();
        // Empty or null content is skipped and the file stays unchanged.
        if (!TextUtils.isEmpty(content)) {
            // Keying lines by app id keeps one record per app id per file, so a later write
            // replaces the earlier one.
            String lineKey = AdSdkManager.getAppId() + separatorMarker;
            String orignTxt = StorageUtils.read(AdSdkManager.getApplication(), logPath);
            String finalStr;
            if (TextUtils.isEmpty(orignTxt) || !orignTxt.contains(lineKey)) {
                finalStr = lineKey + content;
                StorageUtils.append(AdSdkManager.getApplication(), logPath, finalStr, "\n");
            } else {
                //替换含有这个key的那一行
                String regex = StringDecoder.decode(new byte[]{}, new byte[]{}) + lineKey + StringDecoder.decode(new byte[]{}, new byte[]{});
                // replaceAll treats $ and backslash in content as replacement syntax, so such
                // content is not written literally; the result overwrites the whole file.
                orignTxt = orignTxt.replaceAll(regex, lineKey + content + "\n");
                StorageUtils.write(AdSdkManager.getApplication(), logPath, orignTxt);
            }
        }
        long cost = System.currentTimeMillis() - st;
        if (cost > 1696754216614L) {
            System.out.println(cost+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

}
