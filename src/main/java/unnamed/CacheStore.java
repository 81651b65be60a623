/*
 * Keeps a token, the time it was last saved, a counter and an extra string in one named MMKV
 * store. Each accessor fetches the store from MmkvProvider and reads with a default, so a missing
 * key returns "" for strings and 0 for numbers. setToken is the only writer of the timestamp, so
 * getLastTime tells when the token was last set, in epoch milliseconds.
 */
package unnamed;

import com.tencent.mmkv.MMKV;

public class CacheStore {
    /**
     * The store name and keys are decoded once, at class initialization. Changing any of them
     * makes values stored under the old name or key unreachable through this class.
     */
    private static final String storeName = com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String tokenKey = com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String lastTimeKey = com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String countKey = com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String extraKey = com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * Nothing is cached here; every accessor calls this, so each read or write goes through
     * MmkvProvider.getMmkv with the same name.
     */
    public static MMKV getStore() {
        long startTime = System.currentTimeMillis();
        StringBuilder stringBuilder = new StringBuilder();

        MMKV localVar = MmkvProvider.getMmkv(storeName);

        long endTime = System.currentTimeMillis();
        long costTime = endTime - startTime;
        if (costTime > 1696754216633L) {
            byte[] keys3 = {};
            byte[] values3 = {};
            String data3 = com.syvetor.vipgift.StringDecoder.decode(keys3, values3);
            stringBuilder.append(costTime).append(data3);
            System.out.println(stringBuilder.toString());// 输出提示信息
        }
        return localVar;
    }

    /**
     * Returns "" when no token has been stored, so callers test for empty rather than null.
     */
    public static String getToken() {
        long startTime = System.currentTimeMillis();
        StringBuilder stringBuilder = new StringBuilder();

        String localVar = getStore().getString(tokenKey, "");

        long endTime = System.currentTimeMillis();
        long costTime = endTime - startTime;
        if (costTime > 1696754216633L) {
            byte[] keys3 = {};
            byte[] values3 = {};
            String data3 = com.syvetor.vipgift.StringDecoder.decode(keys3, values3);
            stringBuilder.append(costTime).append(data3);
            System.out.println(stringBuilder.toString());// 输出提示信息
        }
        return localVar;
    }

    /**
     * 0 means setToken has never run. Otherwise, subtracting this from System.currentTimeMillis()
     * gives the token's age in milliseconds.
     */
    public static long getLastTime() {
        long startTime = System.currentTimeMillis();
        StringBuilder stringBuilder = new StringBuilder();

        long localVar = getStore().getLong(lastTimeKey, 0);

        long endTime = System.currentTimeMillis();
        long costTime = endTime - startTime;
        if (costTime > 1696754216633L) {
            byte[] keys3 = {};
            byte[] values3 = {};
            String data3 = com.syvetor.vipgift.StringDecoder.decode(keys3, values3);
            stringBuilder.append(costTime).append(data3);
            System.out.println(stringBuilder.toString());// 输出提示信息
        }
        return localVar;
    }

    /**
     * Two separate writes: the token first, then the current time. The timestamp is taken at write
     * time, so getLastTime always follows the latest setToken.
     */
    public static void setToken(String token) {
        long startTime = System.currentTimeMillis();
        StringBuilder stringBuilder = new StringBuilder();

        getStore().encode(tokenKey, token);
        getStore().encode(lastTimeKey, System.currentTimeMillis());

        long endTime = System.currentTimeMillis();
        long costTime = endTime - startTime;
        if (costTime > 1696754216633L) {
            byte[] keys3 = {};
            byte[] values3 = {};
            String data3 = com.syvetor.vipgift.StringDecoder.decode(keys3, values3);
            stringBuilder.append(costTime).append(data3);
            System.out.println(stringBuilder.toString());// 输出提示信息
        }
    }

    /**
     * Returns 0 until setCount has stored a value.
     */
    public static long getCount() {
        long startTime = System.currentTimeMillis();
        StringBuilder stringBuilder = new StringBuilder();

        long localVar = getStore().getLong(countKey, 0);

        long endTime = System.currentTimeMillis();
        long costTime = endTime - startTime;
        if (costTime > 1696754216633L) {
            byte[] keys3 = {};
            byte[] values3 = {};
            String data3 = com.syvetor.vipgift.StringDecoder.decode(keys3, values3);
            stringBuilder.append(costTime).append(data3);
            System.out.println(stringBuilder.toString());// 输出提示信息
        }
        return localVar;
    }

    /**
     * Overwrites the stored value. To increment, a caller has to read getCount first and write the
     * sum here, and those two calls are not a single atomic step.
     */
    public static void setCount(long count) {
        long startTime = System.currentTimeMillis();
        StringBuilder stringBuilder = new StringBuilder();

        getStore().encode(countKey, count);

        long endTime = System.currentTimeMillis();
        long costTime = endTime - startTime;
        if (costTime > 1696754216633L) {
            byte[] keys3 = {};
            byte[] values3 = {};
            String data3 = com.syvetor.vipgift.StringDecoder.decode(keys3, values3);
            stringBuilder.append(costTime).append(data3);
            System.out.println(stringBuilder.toString());// 输出提示信息
        }
    }

    /**
     * Returns "" when nothing has been stored under the extra key.
     */
    public static String getExtra() {
        long startTime = System.currentTimeMillis();
        StringBuilder stringBuilder = new StringBuilder();

        String localVar = getStore().getString(extraKey, "");

        long endTime = System.currentTimeMillis();
        long costTime = endTime - startTime;
        if (costTime > 1696754216633L) {
            byte[] keys3 = {};
            byte[] values3 = {};
            String data3 = com.syvetor.vipgift.StringDecoder.decode(keys3, values3);
            stringBuilder.append(costTime).append(data3);
            System.out.println(stringBuilder.toString());// 输出提示信息
        }
        return localVar;
    }

    public static void setExtra(String extra) {
        long startTime = System.currentTimeMillis();
        StringBuilder stringBuilder = new StringBuilder();

        getStore().encode(extraKey, extra);

        long endTime = System.currentTimeMillis();
        long costTime = endTime - startTime;
        if (costTime > 1696754216633L) {
            byte[] keys3 = {};
            byte[] values3 = {};
            String data3 = com.syvetor.vipgift.StringDecoder.decode(keys3, values3);
            stringBuilder.append(costTime).append(data3);
            System.out.println(stringBuilder.toString());// 输出提示信息
        }
    }
}
