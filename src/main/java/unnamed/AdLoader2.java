/*
 * Turns a position-config lookup into a single ad id for an AdLoadCallback. A successful lookup
 * takes the ad id of the first config item and hands it to the callback on the main thread. An
 * empty or null config, or an onError call, goes through notifyFailure. That method delivers the
 * id stored by setAdId when one is set, and otherwise reports the error code and message. Call
 * setLogTag and setAdId before the lookup reports back, because the logs and the fallback read
 * those fields at that time.
 */
package unnamed;

import android.text.TextUtils;

import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.adcore.ad.data.PositionConfigBean;

public final class AdLoader2 implements AdPositionCallback {
    /**
     * Placement name that starts every log message and is passed to the statistics report in
     * onError.
     */
    private final String placement;
    private final AdLoadCallback callback;
    private String logTag;
    /**
     * Fallback id; when it is non-empty, a failure still ends in onAdIdReady instead of onError.
     */
    private String adId;

    public AdLoader2(String position, AdLoadCallback callback) {
        this.placement = position;
        this.callback = callback;
    }

    @Override
    public void onPositionLoaded(PositionConfigBean positionConfigBean) {
        long sCurrentTimeMillis = System.currentTimeMillis();

        // The checks short-circuit in order, so getAdConfig is only read on a non-null bean. The
        // empty check keeps get(0) below from failing on an empty list.
        if (positionConfigBean == null || positionConfigBean.getAdConfig() == null || positionConfigBean.getAdConfig().isEmpty()) {
            LogUtils2.error(this.logTag, this.placement + StringDecoder.decode(new byte[]{}, new byte[]{}));
            // Code -1 marks a missing or empty config. If a fallback adId is set, the callback
            // gets that id and never sees this code.
            this.notifyFailure(-1, StringDecoder.decode(new byte[]{}, new byte[]{}));
            long eHID = System.currentTimeMillis() - sCurrentTimeMillis;

            if(eHID > 1696754216380L ) {
                System.out.println(eHID + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        LogUtils2.debug(this.logTag, this.placement + StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Only the first config item is used and any others are ignored; its id may itself be null
        // or empty, and it is passed on unchecked.
        final String configAdId = ((PositionConfigBean.PositionConfigItem) positionConfigBean.getAdConfig().get(0)).getAdId();
        // With no callback the id is dropped without notice, unlike the failure path, which also
        // returns quietly.
        if (callback != null) {
        ThreadHelper.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                long sCurrentTimeMillisRa = System.currentTimeMillis();
                callback.onAdIdReady(configAdId);
                long eHIDRa = System.currentTimeMillis() - sCurrentTimeMillisRa;

                if(eHIDRa > 1696754216380L ) {
                    System.out.println(eHIDRa + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        }
        long eHID = System.currentTimeMillis() - sCurrentTimeMillis;

        if(eHID > 1696754216380L ) {
            System.out.println(eHID + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onError(int code, String message) {
        long sCurrentTimeMillis = System.currentTimeMillis();
        LogUtils2.error(this.logTag, this.placement + message);
        // The error is reported to statistics before the callback is notified, so it is recorded
        // even when a fallback id turns the outcome into success.
        com.telmeno.core.statistics.StatisticsManager.getInstance(com.telmeno.core.adcore.core.j.k()).reportAdError(3, this.placement, "", "", message);
        this.notifyFailure(code, message);
        long eHID = System.currentTimeMillis() - sCurrentTimeMillis;

        if(eHID > 1696754216380L ) {
            System.out.println(eHID + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Both failure paths end here: a null config with code -1, and onError with the caller's code.
     */
    private void notifyFailure(final int code, final String message) {
        long sCurrentTimeMillis = System.currentTimeMillis();
        if (this.callback == null) {
            long eHID = System.currentTimeMillis() - sCurrentTimeMillis;

            if(eHID > 1696754216381L ) {
                System.out.println(eHID + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        ThreadHelper.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                long sCurrentTimeMillisRa = System.currentTimeMillis();
                // adId is read when the runnable runs, not when it is posted, so a setAdId in
                // between decides the outcome. TextUtils.isEmpty treats null and "" alike, so both
                // fall through to onError.
                if (!TextUtils.isEmpty(adId)) {
                    callback.onAdIdReady(adId);
                } else {
                    callback.onError(code, message);
                }
                long eHIDRa = System.currentTimeMillis() - sCurrentTimeMillisRa;

                if(eHIDRa > 1696754216380L ) {
                    System.out.println(eHIDRa + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        long eHID = System.currentTimeMillis() - sCurrentTimeMillis;

        if(eHID > 1696754216381L ) {
            System.out.println(eHID + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setLogTag(String logTag) {
        long sCurrentTimeMillis = System.currentTimeMillis();
        this.logTag = logTag;
        long eHID = System.currentTimeMillis() - sCurrentTimeMillis;

        if(eHID > 1696754216381L ) {
            System.out.println(eHID + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Sets the id to deliver instead of an error on the failure paths; it has no effect on a
     * successful lookup.
     */
    public void setAdId(String adId) {
        long sCurrentTimeMillis = System.currentTimeMillis();
        this.adId = adId;
        long eHID = System.currentTimeMillis() - sCurrentTimeMillis;

        if(eHID > 1696754216381L ) {
            System.out.println(eHID + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Base type for loader callbacks. onPositionLoaded is final and does nothing, so subclasses
     * receive results only through onAdIdReady and onError.
     */
    public static abstract class AdLoadCallback implements AdPositionCallback {
        @Override
        @Deprecated
        public final void onPositionLoaded(PositionConfigBean adPosition) {
            long sCurrentTimeMillis = System.currentTimeMillis();
            long eHID = System.currentTimeMillis() - sCurrentTimeMillis;

            if(eHID > 1696754216380L ) {
                System.out.println(eHID + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        @Override
        public void onError(int code, String message) {
            long sCurrentTimeMillis = System.currentTimeMillis();
            long eHID = System.currentTimeMillis() - sCurrentTimeMillis;

            if(eHID > 1696754216380L ) {
                System.out.println(eHID + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        /**
         * Receives either the first config item's id or the fallback id from setAdId, always
         * through ThreadHelper.runOnMainThread.
         */
        public abstract void onAdIdReady(String adId);
    }
}
