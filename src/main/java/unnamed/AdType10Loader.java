/*
 * Loads and shows one reward video through the SDK's RewardVideoAD and relays each SDK callback to
 * the core's IAdListener and statistics bean. loadAd builds the SDK listener and starts the load.
 * The first onADLoad marks the ad loaded and applies its eCPM and request id. doShow shows the ad
 * at most once and starts AdActionControl monitoring under monitorKey, which onADShow or a
 * show-time error stops. An error before loading counts as a load failure and moves on through
 * loadNext; an error after loading counts as a show failure. Bidding outcomes go back to the SDK
 * as win or loss notifications.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.adcore.ad.data.PositionConfigBean;
import com.telmeno.core.adcore.ad.loader.manager.AdActionControl;
import com.telmeno.core.adcore.ad.source.AdSource;
import com.telmeno.core.adcore.core.AdWorkerParams;
import com.telmeno.core.adcore.core.IAdListener;
import com.qq.e.ads.rewardvideo.RewardVideoAD;
import com.qq.e.ads.rewardvideo.RewardVideoADListener;
import com.qq.e.comm.util.AdError;

import java.util.ArrayList;
import java.util.Map;

import org.json.JSONObject;

public class AdType10Loader extends GdtRewardVideoLoader {
    /**
     * Created in loadAd and null before then, so the bidding reports and doShow do nothing until a
     * load has started.
     */
    private  RewardVideoAD rewardVideoAd;
    /**
     * Built in the constructor from a decoded prefix, the position type and hashCode, so each
     * loader instance monitors under its own key.
     */
    private String monitorKey;
    /**
     * Set by the first onADLoad. onError uses it to decide whether a failure counts as a load
     * failure or a show failure.
     */
    private boolean adLoaded = false;
    private ArrayList<String> monitorKeywords;
    /**
     * Set just before showAD, so a second doShow returns early and isShow reports true from then
     * on.
     */
    private boolean shown = false;

    @Override
    protected Object getAdvertisersInformation() throws Throwable {
        long startTime = System.currentTimeMillis();
        // Returns whatever reflectAdInfo finds; any exception from the reflective walk propagates
        // to the caller.
        JSONObject adInfo = reflectAdInfo();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1696754216769L){
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adInfo;
    }

    @Override
    protected void reportBiddingLoss(String adnId, int price) {
        long startTime = System.currentTimeMillis();
        // Without a created ad nothing is logged or sent.
        if (rewardVideoAd !=null){
            LogUtils2.debug(AD_LOG_TAG,StringDecoder.decode(new byte[]{}, new byte[]{})+ getSource()
                    .getSourceType()+StringDecoder.decode(new byte[]{}, new byte[]{})+positionId+StringDecoder.decode(new byte[]{}, new byte[]{})+adnId+StringDecoder.decode(new byte[]{}, new byte[]{})+price);
            // Passes the losing price, 1 as the second argument and the winner's adnId.
            rewardVideoAd.sendLossNotification(price,1,adnId);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1696754216769L){
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    protected void reportBiddingWin() {
        long startTime = System.currentTimeMillis();
        if (rewardVideoAd !=null){
            // biddingPrice comes from the base class and is sent as the winning price.
            rewardVideoAd.sendWinNotification(biddingPrice);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1696754216769L){
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    protected void loadAd() {
        long loadStartTime = System.currentTimeMillis();
        // A new listener is made for each load. Its callbacks read the rewardVideoAd field, so
        // they act on the ad created at the end of this method.
        RewardVideoADListener rewardVideoADListener = new RewardVideoADListener() {
            @Override
            public void onADLoad() {
                long startTime = System.currentTimeMillis();
                LogUtils2.debug(AD_LOG_TAG,AdType10Loader.this.toString()+ StringDecoder.decode(new byte[]{}, new byte[]{})+sceneAdId+StringDecoder.decode(new byte[]{}, new byte[]{})+positionId);
                if (adLoaded){  // ignore repeated load callbacks
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1696754216769L){
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return;
                }
                // Only the first load callback gets past the check above, so the price, request id
                // and onAdLoaded are applied once per loader.
                adLoaded = true;
                // Price and request id are applied before loadSucceed is set and before the
                // listener hears of the load.
                applyEcpmPrice(rewardVideoAd.getECPM(),rewardVideoAd.getECPMLevel());
                applyRequestId(rewardVideoAd.getExtraInfo());
                loadSucceed = true;
                if (adListener != null){
                    adListener.onAdLoaded();
                }
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1696754216769L){
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
            @Override
            public void onVideoCached() {
                long startTime = System.currentTimeMillis();
                LogUtils2.debug(AD_LOG_TAG,AdType10Loader.this.toString()+ StringDecoder.decode(new byte[]{}, new byte[]{}));
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1696754216769L){
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
            @Override
            public void onADShow() {
                long startTime = System.currentTimeMillis();
                LogUtils2.debug(AD_LOG_TAG,AdType10Loader.this.toString()+ StringDecoder.decode(new byte[]{}, new byte[]{})+sceneAdId+StringDecoder.decode(new byte[]{}, new byte[]{})+positionId);
                // Ends the monitoring that doShow started under the same key; the boolean it
                // returns goes into the statistics bean.
                boolean showViewResult = AdActionControl.getInstance().stopMonitor(monitorKey);
                mStatisticsAdBean.setIsShowWithView(showViewResult);
                // The returned flag is stored as the bean's isSameResource, keyed by the placement
                // request id.
                boolean sameResult = AdActionControl.getInstance().saveResuourceId(StringDecoder.decode(new byte[]{}, new byte[]{}),mStatisticsAdBean.getPlacementRequestId());
                mStatisticsAdBean.setIsSameResource(sameResult);
                if (adListener != null){
                    adListener.onAdShowed();
                }
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1696754216769L){
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
            @Override
            public void onADExpose() {
                long startTime = System.currentTimeMillis();
                LogUtils2.debug(AD_LOG_TAG,AdType10Loader.this.toString()+ StringDecoder.decode(new byte[]{}, new byte[]{})+sceneAdId+StringDecoder.decode(new byte[]{}, new byte[]{})+positionId);
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1696754216769L){
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
            @Override
            public void onReward(Map<String, Object> map) {
                long startTime = System.currentTimeMillis();
                LogUtils2.debug(AD_LOG_TAG,AdType10Loader.this.toString()+ StringDecoder.decode(new byte[]{}, new byte[]{}));
                // The value is only logged; it is null if the map lacks that key.
                Object transId = map.get(StringDecoder.decode(new byte[]{}, new byte[]{}));
                LogUtils2.debug(AD_LOG_TAG,AdType10Loader.this.toString()+transId);
                // onStimulateSuccess fires once for each onReward callback the SDK makes.
                if (adListener != null)
                    adListener.onStimulateSuccess();
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1696754216769L){
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
            @Override
            public void onADClick() {
                long startTime = System.currentTimeMillis();
                LogUtils2.debug(AD_LOG_TAG,StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (adListener != null){

                    // The click-same check runs only when there is a listener to tell.
                    mStatisticsAdBean.setIsCilckSame(AdActionControl.getInstance().isClickSame());
                    adListener.onAdClicked();
                }
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1696754216769L){
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
            @Override
            public void onVideoComplete() {
                long startTime = System.currentTimeMillis();
                LogUtils2.debug(AD_LOG_TAG,AdType10Loader.this.toString()+ StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (adListener != null){
                    adListener.onVideoFinish();
                }
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1696754216769L){
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
            @Override
            public void onADClose() {
                long startTime = System.currentTimeMillis();
                LogUtils2.debug(AD_LOG_TAG,AdType10Loader.this.toString()+ StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (adListener != null){
                    // The listener hears onRewardFinish before onAdClosed, and the click-same flag
                    // is refreshed between the two.
                    adListener.onRewardFinish();
                    mStatisticsAdBean.setIsCilckSame(AdActionControl.getInstance().isClickSame());
                    adListener.onAdClosed();
                }
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1696754216769L){
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
            @Override
            public void onError(AdError adError) {
                long startTime = System.currentTimeMillis();
                // These defaults hold only when adError is null; in that case nothing past the log
                // runs.
                int errorCode = 500;
                String msg = "";
                if (adError!= null){
                    errorCode = adError.getErrorCode();
                    msg = adError.getErrorMsg();
                }
                LogUtils2.debug(AD_LOG_TAG,AdType10Loader.this.toString()+ StringDecoder.decode(new byte[]{}, new byte[]{})+sceneAdId+StringDecoder.decode(new byte[]{}, new byte[]{})+positionId+StringDecoder.decode(new byte[]{}, new byte[]{})+ (adError!=null?adError.getErrorMsg():""));
                if (adError != null){
                    // After a load, the error is treated as a show failure: monitoring stops, the
                    // failure is recorded and the listener is told with the code and message.
                    if (adLoaded){
                        AdActionControl.getInstance().stopMonitor(monitorKey);
                        showFailStat(adError.getErrorCode()+StringDecoder.decode(new byte[]{}, new byte[]{})+adError.getErrorMsg());
                        notifyAdShowFailed(errorCode,msg);
                    }else {
                        // Before a load, the error sends a tracking request, records the load
                        // failure and hands over to the next source through loadNext.
                        sendTrackingRequest("",0,3);
                        loadFailStat(adError.getErrorCode()+StringDecoder.decode(new byte[]{}, new byte[]{})+adError.getErrorMsg());
                        loadNext();
                    }
                }
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1696754216769L){
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        };
        // application, positionId and bidToken come from the base class; the load's outcome
        // arrives only through the listener callbacks above.
        rewardVideoAd = createRewardVideoAd(application,positionId,rewardVideoADListener,bidToken);
        rewardVideoAd.loadAD();
        long elapsed = System.currentTimeMillis() - loadStartTime;
        if (elapsed > 1696754216769L){
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    @Override
    protected boolean isVideo() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1696754216769L){
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Always true for this loader.
        return true;
    }
    @Override
    protected void doShow(Activity activity) {
        long startTime = System.currentTimeMillis();
        // A second call only logs a warning, even if the first call found the ad already shown.
        if (shown){
            LogUtils2.warn(null,StringDecoder.decode(new byte[]{}, new byte[]{}));
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1696754216769L){
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        if (rewardVideoAd !=null){
            // hasShown catches a show made outside this loader. Monitoring starts before showAD so
            // that onADShow can stop it.
            if (!rewardVideoAd.hasShown()){
                shown = true;
                AdActionControl.getInstance().startMonitor(monitorKey,monitorKeywords);
                rewardVideoAd.showAD();
            }else {
                LogUtils2.warn(null,StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1696754216769L){
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    public AdType10Loader(Context context, AdSource adSource, PositionConfigBean.PositionConfigItem configItem, IAdListener adListener, AdWorkerParams adWorkerParams, String sceneId){
        super(context,adSource,configItem,adListener,adWorkerParams,sceneId);
        // hashCode makes the key unique per loader object for the monitor's lifetime.
        monitorKey = StringDecoder.decode(new byte[]{}, new byte[]{})+configItem.getAdPositionType()+hashCode();
        monitorKeywords = new ArrayList<>();
        // The four keywords are decoded strings handed to startMonitor along with monitorKey.
        monitorKeywords.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
        monitorKeywords.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
        monitorKeywords.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
        monitorKeywords.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    @Override
    public boolean isSupportCalculateECPM() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1696754216769L){
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Always true, so this loader takes part in eCPM calculation.
        return true;
    }
    @Override
    public boolean isSupportCache() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1696754216769L){
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Always true, so a loaded ad may be kept for later use.
        return true;
    }
    @Override
    public boolean isShow() {
        long startTime = System.currentTimeMillis();
        boolean result;
        // True if this loader showed the ad or the SDK reports it shown; false while no ad exists.
        if (shown)
            result = shown;
        else
            result = rewardVideoAd !=null && rewardVideoAd.hasShown();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1696754216769L){
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }
    protected  JSONObject reflectAdInfo()throws Throwable{
        long startTime = System.currentTimeMillis();
        // Starts from a field declared two classes up the ad's hierarchy. A null rewardVideoAd
        // throws here, before any field is read.
        Object value = ReflectionUtils.getFieldValue(rewardVideoAd,rewardVideoAd.getClass().getSuperclass().getSuperclass(),StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Each later step reads a field from the class of the value found before it; a null value
        // at any step makes the next getClass call throw.
        value = ReflectionUtils.getFieldValue( value,value.getClass(),StringDecoder.decode(new byte[]{}, new byte[]{}));
        value =ReflectionUtils.getFieldValue(value,value.getClass(),StringDecoder.decode(new byte[]{}, new byte[]{}));
        // The last field is looked up on the superclass of the previous value's class, not on the
        // class itself.
        value = ReflectionUtils.getFieldValue(value,value.getClass().getSuperclass(),StringDecoder.decode(new byte[]{}, new byte[]{}));
        // A null final value returns null; a value that is not a JSONObject throws
        // ClassCastException.
        JSONObject adInfo = (JSONObject)value;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1696754216769L){
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adInfo;
    }
}
