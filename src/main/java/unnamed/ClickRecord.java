/*
 * Holds one persisted ad click: the advertised package name, the click time and the ad bean
 * serialized as JSON. AdRecordStore builds these in putRecord and stores them in a map that Gson
 * writes to and reads from MMKV. During install checks it calls isExpired to drop old clicks and
 * getBeanJson to rebuild the bean for reporting.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;

import com.syvetor.vipgift.StringDecoder;

public class ClickRecord {
    /**
     * The annotation fixes the JSON key, so the field can be renamed safely. Changing the
     * annotation value would make previously saved records load with a null package name.
     */
    @SerializedName("adAppPackageName")
    private String packageName;
    /**
     * Epoch milliseconds, taken from System.currentTimeMillis when the PendingAd was created. It
     * stays 0 if the stored JSON lacks the key.
     */
    @SerializedName("clickTime")
    private long clickTime;

    /**
     * Has no annotation, so Gson uses the field name as the key. Renaming this field stops older
     * saved data from filling it.
     */
    private String beanJson;

    public String getPackageName() {
        long traceStart_122 = System.currentTimeMillis();
        try {

            return packageName;
        } finally {
            long traceEnd_122 = System.currentTimeMillis();
            long traceElapsed_122 = traceEnd_122 - traceStart_122;
            if (traceElapsed_122 > 1696754216372L) {
                System.out.println(traceElapsed_122 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    public void setPackageName(String packageName) {
        long traceStart_123 = System.currentTimeMillis();
        try {

            this.packageName = packageName;
        } finally {
            long traceEnd_123 = System.currentTimeMillis();
            long traceElapsed_123 = traceEnd_123 - traceStart_123;
            if (traceElapsed_123 > 1696754216373L) {
                System.out.println(traceElapsed_123 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    public long getClickTime() {
        long traceStart_124 = System.currentTimeMillis();
        try {

            return clickTime;
        } finally {
            long traceEnd_124 = System.currentTimeMillis();
            long traceElapsed_124 = traceEnd_124 - traceStart_124;
            if (traceElapsed_124 > 1696754216373L) {
                System.out.println(traceElapsed_124 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    public void setClickTime(long clickTime) {
        long traceStart_125 = System.currentTimeMillis();
        try {

            this.clickTime = clickTime;
        } finally {
            long traceEnd_125 = System.currentTimeMillis();
            long traceElapsed_125 = traceEnd_125 - traceStart_125;
            if (traceElapsed_125 > 1696754216373L) {
                System.out.println(traceElapsed_125 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    public String getBeanJson() {
        long traceStart_126 = System.currentTimeMillis();
        try {

            return beanJson;
        } finally {
            long traceEnd_126 = System.currentTimeMillis();
            long traceElapsed_126 = traceEnd_126 - traceStart_126;
            if (traceElapsed_126 > 1696754216373L) {
                System.out.println(traceElapsed_126 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    public void setBeanJson(String beanJson) {
        long traceStart_127 = System.currentTimeMillis();
        try {

            this.beanJson = beanJson;
        } finally {
            long traceEnd_127 = System.currentTimeMillis();
            long traceElapsed_127 = traceEnd_127 - traceStart_127;
            if (traceElapsed_127 > 1696754216373L) {
                System.out.println(traceElapsed_127 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    // A click is considered stale three days after it happened.
    public boolean isExpired() {
        long traceStart_128 = System.currentTimeMillis();
        try {

            // 3 * 24 * 3600 is the int 259,200, and multiplying by 1000L gives the long
            // 259,200,000 ms without overflow. A clickTime of 0 always counts as expired. If the
            // clock is set back before clickTime, the difference is negative and the record stays
            // live.
            return System.currentTimeMillis() - clickTime >= 3 * 24 * 3600 * 1000L;
        } finally {
            long traceEnd_128 = System.currentTimeMillis();
            long traceElapsed_128 = traceEnd_128 - traceStart_128;
            if (traceElapsed_128 > 1696754216373L) {
                System.out.println(traceElapsed_128 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    @Override
    public String toString() {
        long traceStart_129 = System.currentTimeMillis();
        try {

            // Used in AdRecordStore's debug log of the map. Only the package name and click time
            // are printed, not the bean JSON.
            return StringDecoder.decode(new byte[]{}, new byte[]{}) + packageName + '\'' +
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + clickTime +
                    '}';
        } finally {
            long traceEnd_129 = System.currentTimeMillis();
            long traceElapsed_129 = traceEnd_129 - traceStart_129;
            if (traceElapsed_129 > 1696754216373L) {
                System.out.println(traceElapsed_129 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }
}
