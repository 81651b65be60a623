/*
 * Stores string values per key and app id in one cache file and reads them back through a lazily
 * created singleton. saveValue and getValue are synchronized on that instance and act only in
 * debug mode when a permission check passes; otherwise saving does nothing and reading returns the
 * caller's fallback. Each record is one line of key, app id, separator and value, rewritten in
 * place or appended.
 */
package com.telmeno.core.debug;

import android.text.TextUtils;

import com.blankj.utilcode.util.PermissionUtils;
import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.adcore.core.AdSdkManager;
import com.telmeno.core.base.utils.StorageUtils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class PreferenceStore {

    /**
     * volatile so a thread skipping the lock in getInstance sees a fully built instance.
     */
    private volatile static PreferenceStore instance = null;
    //缓存文件名
    private static final String cacheFileName = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Used as a regex by String.split in getValue.
     */
    public static final String separator = StringDecoder.decode(new byte[]{}, new byte[]{});

    public interface StoreKeys {
        String keyPrefix = StringDecoder.decode(new byte[]{}, new byte[]{});
        String keySuffix = StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    private PreferenceStore() {

    }

    public static PreferenceStore getInstance() {
        long st = System.currentTimeMillis();
        // The first check keeps the common path lock-free; the second, inside the lock, stops two
        // threads both creating an instance.
        if (instance == null) {
            synchronized (PreferenceStore.class) {
                try {
                    if (instance == null) {
                        instance = new PreferenceStore();
                    }
                } catch (Throwable e) {
                    long cost = System.currentTimeMillis() - st;
                    if (cost > 1696754216615L) {
                        System.out.println(cost+StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    // Rethrown after the timing print so callers still see the failure.
                    throw e;
                }
            }
        }
        PreferenceStore store = instance;
        long cost = System.currentTimeMillis() - st;
        if (cost > 1696754216615L) {
            System.out.println(cost+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return store;
    }
    public synchronized void saveValue(String key, String value) {
        long st = System.currentTimeMillis();
        if (AdSdkManager.isDebug()&&PermissionUtils.isGranted(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            //如果存在就更新，不存在加入进去
            String pattern = key + AdSdkManager.getAppId() +separator;
            // The whole file is read and, on update, written back in full.
            String historyCache = StorageUtils.read(AdSdkManager.getApplication(), cacheFileName);
            //查找对应的信息在哪一行，然后修改那一行
                if (!TextUtils.isEmpty(historyCache) && historyCache.contains(pattern)) {
                    String regex = StringDecoder.decode(new byte[]{}, new byte[]{}) + pattern + StringDecoder.decode(new byte[]{}, new byte[]{});
                    // $ and backslash in value are treated as replacement syntax by replaceAll.
                    historyCache = historyCache.replaceAll(regex, pattern + value + "\n");
                    StorageUtils.write(AdSdkManager.getApplication(), cacheFileName, historyCache);
                }else{
                    // A missing record is added as one new line.
                    StorageUtils.append(AdSdkManager.getApplication(), cacheFileName, pattern+value, "\n");
                }
        }
        long cost = System.currentTimeMillis() - st;
        if (cost > 1696754216615L) {
            System.out.println(cost+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the value stored for key under the current app id, or the second argument as a
     * fallback.
     */
    public synchronized String getValue(String key,String value) {
        long st = System.currentTimeMillis();
        if (AdSdkManager.isDebug()&&PermissionUtils.isGranted(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            String orignStr = key + AdSdkManager.getAppId()+separator;
            String logFileInfo = StorageUtils.read(AdSdkManager.getApplication(), cacheFileName);
            Pattern pt = Pattern.compile(StringDecoder.decode(new byte[]{}, new byte[]{}) + orignStr + StringDecoder.decode(new byte[]{}, new byte[]{}));
            Matcher m = pt.matcher(logFileInfo);
            if (m.find()) {
                String group = m.group();
                if (!TextUtils.isEmpty(group)) {
                    group = group.replace("\n", "");
                    String[] arrays = group.split(separator);
                    // Example: a line ending right after separator splits to one element, so the
                    // fallback is returned.
                    if (arrays.length > 1) {
                        String logValue = arrays[1];
                        long cost = System.currentTimeMillis() - st;
                        if (cost > 1696754216615L) {
                            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                        return logValue;
                    }
                }
            }
        }
        long cost = System.currentTimeMillis() - st;
        if (cost > 1696754216615L) {
            System.out.println(cost+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }
}
