/*
 * Loads a qq.e unified banner and shows it inside the banner container from the worker params.
 * loadAd needs an Activity; without one it moves to the next source and records the failure,
 * adding a toast in debug mode. Otherwise it builds the banner with or without a bid token, sets
 * the refresh to 0 and starts the load. Callbacks forward receive, exposure, close and click to
 * adListener, and adFailed makes the failure path run at most once. doShow attaches the view once
 * and ties its destruction to the container, and getExtraInfo walks SDK fields by reflection to
 * the ad's extra JSON.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.adcore.ad.controller.ViewLifecycleBinder;
import com.telmeno.core.adcore.ad.data.PositionConfigBean;
import com.telmeno.core.adcore.ad.source.AdSource;
import com.telmeno.core.adcore.core.AdSdkManager;
import com.telmeno.core.adcore.core.AdWorkerParams;
import com.telmeno.core.adcore.core.IAdListener;
import com.qq.e.ads.banner2.UnifiedBannerADListener;
import com.qq.e.ads.banner2.UnifiedBannerView;
import com.qq.e.comm.util.AdError;

import org.json.JSONObject;

/**
 * GDT unified banner ad.
 * Each method prints its running time when it exceeds a fixed threshold.
 */
public class AdType7Loader extends GdtRewardVideoLoader {

    /**
     * Created in loadAd after the Activity check; it stays null if loadAd returned early, so show,
     * bidding and destroy all check for it.
     */
    private UnifiedBannerView bannerView;

    /**
     * Set on the first onNoAD and never reset, so later failure callbacks on this loader are
     * ignored.
     */
    private boolean adFailed;

    public AdType7Loader(Context context, AdSource adSource, PositionConfigBean.PositionConfigItem positionConfigItem, IAdListener listener, AdWorkerParams adWorkerParams, String sceneAdId) {
        super(context, adSource, positionConfigItem, listener, adWorkerParams, sceneAdId);
    }

    @Override
    public boolean isSupportCalculateECPM() {
        long currentTimeMillis = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1696754216763L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    @Override
    protected void loadAd() {
        long currentTimeMillis = System.currentTimeMillis();
        // UnifiedBannerView is built from an Activity, so a missing one ends the load before any
        // view is created.
        if (getActivity() == null) {
            String msg = StringDecoder.decode(new byte[]{}, new byte[]{});
            LogUtils2.info(AD_LOG_TAG, msg);
            loadNext();
            loadFailStat(msg);
            // The toast appears only when the SDK manager is in debug mode; the log, next-source
            // and fail stat happen in every case.
            if (AdSdkManager.getInstance().isDebug()) {
                Toast.makeText(context, StringDecoder.decode(new byte[]{}, new byte[]{}) + sceneAdId + " " + msg, Toast.LENGTH_SHORT).show();
            }
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1696754216763L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        UnifiedBannerADListener bannerAdListener = new UnifiedBannerADListener() {
            @Override
            public void onNoAD(AdError error) {
                long currentTimeMillis = System.currentTimeMillis();
                LogUtils2.info(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + error.getErrorCode());
                // Only the first failure is tracked, recorded and moves on, so the next source is
                // never started twice.
                if (!adFailed) {
                    sendTrackingRequest("", 0, 3);
                    loadNext();
                    loadFailStat(error.getErrorCode() + StringDecoder.decode(new byte[]{}, new byte[]{}) + error.getErrorMsg());
                    adFailed = true;
                }
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1696754216763L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onADReceive() {
                long currentTimeMillis = System.currentTimeMillis();
                // bannerView is assigned before loadAD, so it is set when the SDK calls back here.
                applyEcpmPrice(bannerView.getECPM(), bannerView.getECPMLevel());
                applyRequestId(bannerView.getExtraInfo());
                if (adListener != null) {
                    adListener.onAdLoaded();
                }
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1696754216763L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onADExposure() {
                long currentTimeMillis = System.currentTimeMillis();
                // Exposure, not receipt, is what tells adListener the ad was shown.
                if (adListener != null) {
                    adListener.onAdShowed();
                }
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1696754216763L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onADClosed() {
                long currentTimeMillis = System.currentTimeMillis();
                if (adListener != null) {
                    adListener.onAdClosed();
                }
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1696754216763L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onADClicked() {
                long currentTimeMillis = System.currentTimeMillis();
                if (adListener != null) {
                    adListener.onAdClicked();
                }
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1696754216763L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onADLeftApplication() {
                long currentTimeMillis = System.currentTimeMillis();
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1696754216763L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        };
        Activity activity = getActivity();
        if (TextUtils.isEmpty(bidToken)) {
            bannerView = new UnifiedBannerView(activity, positionId, bannerAdListener);
        } else {
            // The bid-token constructor is used only when a token is present; its fourth argument
            // is passed as null.
            bannerView = new UnifiedBannerView(activity, positionId, bannerAdListener, null, bidToken);
        }
        // The refresh interval is set to 0 before loadAD.
        bannerView.setRefresh(0);

        bannerView.loadAD();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1696754216763L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    protected void reportBiddingWin() {
        long currentTimeMillis = System.currentTimeMillis();
        if (bannerView != null) {
            // Sent only once a banner exists, using the price set by the parent.
            bannerView.sendWinNotification(biddingPrice);
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1696754216763L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    protected void reportBiddingLoss(String adnId, int price) {
        long currentTimeMillis = System.currentTimeMillis();
        if (bannerView != null) {
            LogUtils2.debug(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + getSource().getSourceType() +
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + this.positionId + StringDecoder.decode(new byte[]{}, new byte[]{}) + adnId + StringDecoder.decode(new byte[]{}, new byte[]{}) + price);
            // The price comes first, then the fixed reason 1, then the winner's id, matching the
            // other loaders.
            bannerView.sendLossNotification(price, 1, adnId);

        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1696754216763L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void destroy() {
        long currentTimeMillis = System.currentTimeMillis();
        // The parent is released first, then the banner; the field is kept, so another destroy
        // call reaches the same view again.
        super.destroy();
        LogUtils2.info(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (bannerView != null) {
            bannerView.destroy();

        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1696754216763L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    protected void doShow(Activity activity) {
        long currentTimeMillis = System.currentTimeMillis();
        // Nothing is shown without a banner, params or container.
        if (bannerView != null && params != null && params.getBannerContainer() != null ) {
            // The view is added and bound only when it has no parent. A second doShow, or a view
            // already held by another parent, changes nothing.
            if(bannerView.getParent() == null){
                params.getBannerContainer().addView(bannerView);
                // destroy the ad once it leaves the container
                ViewLifecycleBinder.bind(params.getBannerContainer(), bannerView, this::destroy);
            }
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1696754216763L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    protected Object getAdvertisersInformation() throws Throwable {
        long currentTimeMillis = System.currentTimeMillis();
        // Returns the extra JSON found by getExtraInfo; reflection errors pass to the caller.
        JSONObject info = getExtraInfo();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1696754216763L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return info;
    }

    /**
     * Walks the SDK's internal fields by reflection down to the ad's extra JSON object.
     */
    protected JSONObject getExtraInfo() throws Throwable {
        long currentTimeMillis = System.currentTimeMillis();
        // Ten hops. Most read a field declared on the object's own class, but one reads it two
        // classes up and three read it from the direct superclass. A null link throws at
        // getClass(), and a null bannerView throws at the first step.
        Object mExtraInfo = ReflectionUtils.getFieldValue(bannerView, bannerView.getClass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        Object adImpl = ReflectionUtils.getFieldValue(mExtraInfo, mExtraInfo.getClass().getSuperclass().getSuperclass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        Object adAdapter = ReflectionUtils.getFieldValue(adImpl, adImpl.getClass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        Object adLoader = ReflectionUtils.getFieldValue(adAdapter, adAdapter.getClass(), StringDecoder.decode(new byte[]{}, new byte[]{}));

        Object adDataHolder = ReflectionUtils.getFieldValue(adLoader, adLoader.getClass().getSuperclass(), StringDecoder.decode(new byte[]{}, new byte[]{}));

        Object adData = ReflectionUtils.getFieldValue(adDataHolder, adDataHolder.getClass(), StringDecoder.decode(new byte[]{}, new byte[]{}));

        Object dataWrapper = ReflectionUtils.getFieldValue(adData, adData.getClass(), StringDecoder.decode(new byte[]{}, new byte[]{}));

        Object rawData = ReflectionUtils.getFieldValue(dataWrapper, dataWrapper.getClass(), StringDecoder.decode(new byte[]{}, new byte[]{}));

        Object extra_info = ReflectionUtils.getFieldValue(rawData, rawData.getClass().getSuperclass(), StringDecoder.decode(new byte[]{}, new byte[]{}));


        Object extra_object = ReflectionUtils.getFieldValue(extra_info, extra_info.getClass().getSuperclass(), StringDecoder.decode(new byte[]{}, new byte[]{}));

        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1696754216763L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return (JSONObject) extra_object;
    }
}
