/*
 * Loads a splash ad through the ad SDK and shows it in the banner container taken from params,
 * passing 5000 as loadSplashAd's timeout argument. When the position enables useIcon, the slot is
 * sized to that container or to the screen. After showing, a ClickEyeListener and ClickEyeManager
 * then handle the shrink-to-icon phase. The render-success callback, not the load-success
 * callback, stores the ad, reports onAdLoaded and installs a splash listener that maps close types
 * to onAdClosed or onVideoFinish.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.blankj.utilcode.util.ScreenUtils;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.CSJAdError;
import com.bytedance.sdk.openadsdk.CSJSplashAd;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.adcore.ad.data.PositionConfigBean;
import com.telmeno.core.adcore.ad.source.AdSource;
import com.telmeno.core.adcore.ad.utils.ClickEyeManager;
import com.telmeno.core.adcore.core.AdSdkManager;
import com.telmeno.core.adcore.core.AdWorkerParams;
import com.telmeno.core.adcore.core.IAdListener;
import com.telmeno.core.adcore.global.AdSourceType;

import java.lang.ref.SoftReference;
import java.lang.reflect.Field;
import java.lang.reflect.Method;

import org.json.JSONObject;

public class CsjAdType4Loader extends CsjBiddingLoader {
    /**
     * Fixed at construction from the position; it selects both how the slot is sized and whether
     * the click-eye steps run after showing.
     */
    private final boolean useIcon;
    /**
     * Assigned only in onSplashRenderSuccess; doShow returns early while it is null, and
     * readAdInfo dereferences it.
     */
    private CSJSplashAd splashAd;
    /**
     * Both are assigned only in attachClickEye, so they stay null unless an icon-mode show has
     * happened.
     */
    private ClickEyeListener clickEyeListener;
    private ClickEyeManager clickEyeManager;
    public CsjAdType4Loader(Context context, AdSource config, PositionConfigBean.PositionConfigItem position, IAdListener adListener, AdWorkerParams params,String adSourceId) {
        super(context,config,position,adListener,params,adSourceId);
        useIcon = position.isUseIcon();

    }

    @Override
    protected String getBidToken() {
        // The token uses the same getAdSlotImpl slot as loadAd, with the fixed arguments true and
        // 3.
        return TTAdSdk.getAdManager().getBiddingToken(getAdSlotImpl(), true, 3);
    }

    @Override
    protected AdSourceType getAdSourceType() {
        return AdSourceType.SPLASH;
    }

    @Override
    protected Object getAdInstance() {
        // Returns null until a render has succeeded.
        return splashAd;
    }

    @Override
    protected Object getAdvertisersInformation() throws Throwable {
        return readAdInfo();
    }

    @Override
    protected void doShow(Activity activity) {
        // Returns silently when no ad has rendered or when params or its banner container is
        // missing; nothing is reported to adListener in that case.
        if (null == splashAd) return;
        if (null == params || null == params.getBannerContainer()) return;
        splashAd.showSplashView(params.getBannerContainer());
        // In icon mode the splash view is handed to attachClickEye after showing, so the click-eye
        // setup always follows showSplashView.
        if (useIcon){
            LogUtils2.warn(AD_LOG_TAG,StringDecoder.decode(new byte[]{}, new byte[]{}));
            attachClickEye(activity,splashAd,splashAd.getSplashView());
        }else {
            LogUtils2.info(AD_LOG_TAG,StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    /**
     * Returns when the ad or view is null. The activity is used without a null check, since
     * getWindow is called on it for the decor view passed to ClickEyeManager.attach.
     */
    private void attachClickEye(Activity activity, CSJSplashAd csp,View clickEyeView){
        if (null == csp || null == clickEyeView){
            return;
        }
        csp.setSplashClickEyeListener(clickEyeListener = new ClickEyeListener(activity,csp,params.getBannerContainer(),clickEyeView,params.isShouldShowTTSplashAnim()));
        clickEyeManager = ClickEyeManager.getInstance();
        clickEyeManager.attach(csp,clickEyeView,activity.getWindow().getDecorView());
    }
    /**
     * Icon mode starts from 1080x1920, replaces it with the container's size when both sides are
     * positive, and uses the app screen size when either side is 0 (for example, before layout).
     * With no container the 1080x1920 default stays. Without icon mode, the base buildAdSlot is
     * used.
     */
    private AdSlot getAdSlotImpl(){
        if (useIcon){
            AdSlot.Builder adSlotBuilder = new AdSlot.Builder()
                    .setCodeId(positionId)
                    .setImageAcceptedSize(1080, 1920);
            //图标化需要根据屏幕宽高设置大图宽高
            ViewGroup container = params.getBannerContainer();

            if (null != container){
                int w = container.getWidth();
                int h = container.getHeight();
                if (w > 0 && h > 0){
                    adSlotBuilder.setImageAcceptedSize(w,h);
                }else {
                    adSlotBuilder.setImageAcceptedSize(ScreenUtils.getAppScreenWidth(),ScreenUtils.getAppScreenHeight());
                }
            }
            if (!TextUtils.isEmpty(bidAdm)) {
                adSlotBuilder.withBid(bidAdm);
            }
            // configureBuilder runs after the bid adm is set, so anything it sets replaces the
            // values above.
            configureBuilder(adSlotBuilder);
            AdSlot adSlot = adSlotBuilder.build();
            return adSlot;
        }else {
            return buildAdSlot();
        }
    }
    @Override
    protected void loadAd() {
        AdSlot adSlot = getAdSlotImpl();
        createAdNative().loadSplashAd(
                adSlot,
                new TTAdNative.CSJSplashAdListener() {
                    // Left empty because the ad is only stored and reported once rendering
                    // succeeds.
                    @Override
                    public void onSplashLoadSuccess() {
                    }

                    @Override
                    public void onSplashLoadFail(CSJAdError error) {
                        // Load failure calls loadNext first and then records the error code and
                        // message joined into one string.
                        loadNext();
                        loadFailStat((error.getCode() + StringDecoder.decode(new byte[]{}, new byte[]{}) + error.getMsg()));
                        LogUtils2.info(AD_LOG_TAG,StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }

                    @Override
                    public void onSplashRenderSuccess(CSJSplashAd ad) {
                        LogUtils2.info(AD_LOG_TAG,StringDecoder.decode(new byte[]{}, new byte[]{}));
                        splashAd = ad;
                        applyRequestIds(ad.getMediaExtraInfo());
                        if (adListener != null) {
                            adListener.onAdLoaded();
                        }
                        // A download listener is attached only when the interaction type equals 4.
                        if (ad.getInteractionType() == 4) {
                            ad.setDownloadListener(new AdDownloadListener(CsjAdType4Loader.this));
                        }

                        ad.setSplashAdListener(new CSJSplashAd.SplashAdListener() {
                            @Override
                            public void onSplashAdShow(CSJSplashAd csjSplashAd) {
                                LogUtils2.info(AD_LOG_TAG,StringDecoder.decode(new byte[]{}, new byte[]{}));
                                if (adListener != null) {
                                    adListener.onAdShowed();
                                }
                            }

                            @Override
                            public void onSplashAdClick(CSJSplashAd csjSplashAd) {
                                LogUtils2.info(AD_LOG_TAG,StringDecoder.decode(new byte[]{}, new byte[]{}));
                                if (adListener != null) {
                                    adListener.onAdClicked();
                                }
                            }


                            @Override
                            public void onSplashAdClose(CSJSplashAd csjSplashAd, int i) {
                                LogUtils2.info(AD_LOG_TAG,StringDecoder.decode(new byte[]{}, new byte[]{})+i);
                                logIconState();
                                if (i == 1) {
                                    LogUtils2.info(AD_LOG_TAG,StringDecoder.decode(new byte[]{}, new byte[]{}));
                                    if (adListener != null) {
                                        adListener.onAdClosed();
                                    }
                                } else if (i == 2
                                        || i == 4) {
                                    LogUtils2.info(AD_LOG_TAG,StringDecoder.decode(new byte[]{}, new byte[]{}));
                                    if (adListener != null) {
                                        adListener.onVideoFinish();
                                    }
                                } else if (i == 3){
                                    LogUtils2.info(AD_LOG_TAG,StringDecoder.decode(new byte[]{}, new byte[]{}));
                                    if (adListener != null) {
                                        adListener.onAdClosed();
                                    }
                                }else {
                                    if (adListener != null) {
                                        adListener.onAdClosed();
                                    }
                                }

                                //点睛模式下也需要手动结束开屏页
                                boolean isShowing = ClickEyeManager.getInstance().isShowing();
                                // In icon mode, hides the click-eye manager when it reports that
                                // it is not showing.
                                if (useIcon && !isShowing){
                                    ClickEyeManager.getInstance().hide();
                                }
                            }
                        });
                    }

                    @Override
                    public void onSplashRenderFail(CSJSplashAd csjSplashAd, CSJAdError error) {
                        loadNext();
                        loadFailStat((error.getCode() + StringDecoder.decode(new byte[]{}, new byte[]{}) + error.getMsg()));
                        LogUtils2.info(AD_LOG_TAG,StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
                , 5000);
    }
    /**
     * Icon mode with a manager logs whether the icon is showing and, in debug builds, toasts when
     * it is not. Without icon mode it writes a debug log. Icon mode without a manager, because
     * attachClickEye never ran, does nothing.
     */
    private void logIconState(){
        //打印此刻点睛图标是否正在显示
        if (useIcon && null != clickEyeManager){
            boolean isShowing = clickEyeManager.isShowing();
            String msg = StringDecoder.decode(new byte[]{}, new byte[]{})+isShowing;
            LogUtils2.warn(null,msg);
            if (AdSdkManager.isDebug() && !isShowing){
                Toast.makeText(context,msg,Toast.LENGTH_SHORT).show();
            }

        }else if (!useIcon){
            LogUtils2.debug(null,StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    /**
     * A static nested class, so it keeps no reference to the loader; the activity is held through
     * a SoftReference so this listener does not keep it alive.
     */
    public static class ClickEyeListener implements CSJSplashAd.SplashClickEyeListener {
        private SoftReference<Activity> activityRef;
        private CSJSplashAd splashAd;
        private View splashView;
        private ViewGroup container;
        private static final String TAG = StringDecoder.decode(new byte[]{}, new byte[]{});
        //不显示动画直接进入点睛态
        private boolean shouldShowAnim = false;
        public ClickEyeListener(Activity activity, CSJSplashAd splashAd, ViewGroup container ,View splashView,boolean shouldShowAnim) {
            activityRef = new SoftReference<Activity>(activity);
            this.splashAd = splashAd;
            this.container = container;
            this.splashView = splashView;
            this.shouldShowAnim = shouldShowAnim;
        }

        /**
         * Does nothing once the activity has been collected.
         */
        private void finishActivity() {
            if (activityRef.get() == null) {
                return;
            }
            activityRef.get().finish();
        }

        @Override
        public void onSplashClickEyeReadyToShow(CSJSplashAd splashAd) {
            LogUtils2.debug(TAG,StringDecoder.decode(new byte[]{}, new byte[]{}));
            ClickEyeManager.getInstance().setReadyToShow(true);
            showClickEye(splashAd);
        }

        @Override
        public void onSplashClickEyeClick() {
            LogUtils2.debug(TAG,StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        @Override
        public void onSplashClickEyeClose() {
            LogUtils2.debug(TAG,StringDecoder.decode(new byte[]{}, new byte[]{}));
            ClickEyeManager clickEyeManager = ClickEyeManager.getInstance();
            clickEyeManager.isShowing();
            clickEyeManager.hide();
        }
        /**
         * Returns when the activity is gone, the stored ad is null or there is no container.
         * Otherwise it either shows the icon view at once or lets ClickEyeManager animate
         * splashView into the container first, then shows the view and hides the manager; the
         * animation progress is ignored.
         */
        private void showClickEye(final CSJSplashAd splashAd) {
            final Activity activity = activityRef.get();
            if (activity == null || this.splashAd == null || container == null){
                return;
            }
            //点睛不显示动画直接进入点睛状态
            if (!shouldShowAnim){
                splashAd.showSplashClickEyeView(container);
                return;
            }
            ClickEyeManager.getInstance().startAnim(splashView, container, new ClickEyeManager.ClickEyeCallback() {
                @Override
                public void onProgress(int rate) {

                }

                @Override
                public void onFinished() {
                    splashAd.showSplashClickEyeView(container);
                    ClickEyeManager.getInstance().hide();
                }
            });
        }
    }
    //通过反射读取广告对象内部的 JSON 数据
    protected JSONObject readAdInfo() throws Throwable{
        // The field is looked up on the superclass of the ad's runtime class and read with access
        // checks off. A no-argument method on that field's value then returns the JSONObject, and
        // any lookup, access or cast error is thrown.
        Class<?> cls = splashAd.getClass().getSuperclass();
        Field field = cls.getDeclaredField(StringDecoder.decode(new byte[]{}, new byte[]{}));
        field.setAccessible(true);
        Object adObject = field.get(splashAd);
        Method method = adObject.getClass().getDeclaredMethod(StringDecoder.decode(new byte[]{}, new byte[]{})
        );
        JSONObject result = (JSONObject) method.invoke(adObject);
        return result;
    }
}
