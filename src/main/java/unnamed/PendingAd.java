/*
 * Pairs an ad bean with its creation time and package name, validated, as the input to
 * AdRecordStore.add.
 */
package unnamed;

import android.text.TextUtils;

import com.telmeno.core.adcore.ad.statistics.bean.StatisticsAdBean;

import com.syvetor.vipgift.StringDecoder;

public class PendingAd {

    /**
     * Returns null for a null bean or an empty package name, and AdRecordStore.add ignores a null.
     * The timestamp is taken here, so it marks when create was called.
     */
    public static PendingAd create(StatisticsAdBean bean) {
        long traceStart_132 = System.currentTimeMillis();
        try {

            if (bean == null) {
                return null;
            }
            if (TextUtils.isEmpty(bean.getAdAppPackageName())) {
                return null;
            }
            return new PendingAd(bean, System.currentTimeMillis());
        } finally {
            long traceEnd_132 = System.currentTimeMillis();
            long traceElapsed_132 = traceEnd_132 - traceStart_132;
            if (traceElapsed_132 > 1696754216373L) {
                System.out.println(traceElapsed_132 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Private, so every instance passes the checks in create. The package name is copied once and
     * becomes the record's map key.
     */
    private PendingAd(StatisticsAdBean adBean, long time) {
        this.time = time;
        this.packageName = adBean.getAdAppPackageName();
        this.bean = adBean;
    }

    /**
     * A public final reference. It is serialized to JSON only when putRecord runs.
     */
    public final StatisticsAdBean bean;
    private final long time;
    private final String packageName;

    public String getPackageName() {
        long traceStart_134 = System.currentTimeMillis();
        try {

            return packageName;
        } finally {
            long traceEnd_134 = System.currentTimeMillis();
            long traceElapsed_134 = traceEnd_134 - traceStart_134;
            if (traceElapsed_134 > 1696754216373L) {
                System.out.println(traceElapsed_134 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    public long getTime() {
        long traceStart_135 = System.currentTimeMillis();
        try {

            return time;
        } finally {
            long traceEnd_135 = System.currentTimeMillis();
            long traceElapsed_135 = traceEnd_135 - traceStart_135;
            if (traceElapsed_135 > 1696754216373L) {
                System.out.println(traceElapsed_135 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }
}
