/*
 * Shared base for the TTAdSdk loaders: it builds AdSlots, can run a server-to-server bid before
 * loading, and sends the win and loss notices that come back with the bid. In bidding mode,
 * loadAfterInit gets a token from the subclass and sends it through BidClient2. On the main thread
 * it then stores the returned adm in bidAdm and passes the price and notice lists to
 * onS2sBidSuccess. Without bidding, it calls loadAd directly. The slot builders attach a non-empty
 * bidAdm with withBid. Failures go through postLoadFailure to the main thread, where they advance
 * the chain, record stats and send loss notices unless the loader has already timed out.
 * setAdvertisersEvent copies advertiser details from the subclass's info object into the
 * statistics bean.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.view.ViewGroup;

import com.alibaba.fastjson.JSON;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.google.protobuf.ProtocolStringList;
import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.adcore.ad.data.PositionConfigBean;
import com.telmeno.core.adcore.ad.loader.AdLoader;
import com.telmeno.core.adcore.ad.loader.config.AdLoaderConfig;
import com.telmeno.core.adcore.ad.source.AdSource;
import com.telmeno.core.adcore.core.AdSdkManager;
import com.telmeno.core.adcore.core.AdWorkerParams;
import com.telmeno.core.adcore.core.IAdListener;
import com.telmeno.core.adcore.global.AdSourceType;
import com.telmeno.core.base.net.NetCallback;
import com.telmeno.core.base.net.NetRequest;
import com.telmeno.core.csjcore.bidding.pb.CSJS2SBiddingBean;

import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public abstract class CsjBiddingLoader extends AdLoader {

    /**
     * Ad markup from the bid response. Empty or null means no bid, and both slot builders check
     * this before calling withBid. applyBiddingPrice rewrites a price macro inside it.
     */
    protected String bidAdm;
    //是否需要控制广告渲染
    protected boolean needsRenderControl;
    //穿山甲的主代码位与请求序号，开启时随请求带上
    protected String targetCSJPrimeId;
    protected int randomCsjSeqId;

    protected CsjBiddingLoader(Context ctx, AdSource adSource, PositionConfigBean.PositionConfigItem positionConfigItem, IAdListener listener, AdWorkerParams params, String parentPosId) {
        super(ctx, adSource, positionConfigItem, listener, params, parentPosId);
    }

    @Override
    protected void applyBiddingPrice() {
        final long l = System.currentTimeMillis();
        // Divides by 1000 and then by 100, so a biddingPrice of 250000 becomes 2.5. That double's
        // text form is what goes into the markup.
        final double n = biddingPrice / 1000.0 / 100.0;
        if (!AdLoaderConfig.getInstance().isPriceMacroDisabled()) {
            //把adm中的价格宏替换成实际价格
            bidAdm = bidAdm.replace(StringDecoder.decode(new byte[]{}, new byte[]{}), String.valueOf(n));
            LogUtils2.debug(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + getSceneAdId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + n + StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else {
            LogUtils2.debug(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + getSceneAdId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        super.applyBiddingPrice();
        long elapsed = System.currentTimeMillis() - l;
        if (elapsed > 1696754217135L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Full-screen slot builder that the banner worker does not use; it builds its own slot in
     * createAdSlot. Image size starts as the app screen size in px, and express size as the same
     * size converted to dp. User id and media extra come from the reward-callback helpers.
     * configureBuilder, render control and withBid are applied before the splash branch, which can
     * then overwrite the sizes.
     */
    protected AdSlot buildAdSlot() {
        long l = System.currentTimeMillis();
        int iScreenWidth = ScreenUtils.getAppScreenWidth();
        int iScreenHeight = ScreenUtils.getAppScreenHeight();
        AdSlot.Builder builder = new AdSlot.Builder()
                .setCodeId(positionId)
                .setSupportDeepLink(true)
                .setAdCount(1)
                .setImageAcceptedSize(iScreenWidth, iScreenHeight)
                .setExpressViewAcceptedSize((float) SizeUtils.px2dp(iScreenWidth), (float) SizeUtils.px2dp(iScreenHeight))
                .setUserID(makeRewardCallbackUserid())
                .setMediaExtra(makeRewardCallbackExtraData())
                .setOrientation(1);
        configureBuilder(builder);
        // Render control is requested only when a subclass sets needsRenderControl.
        if (needsRenderControl) {
            builder.supportRenderControl();
        }
        if (!TextUtils.isEmpty(bidAdm)) {
            //使用S2s竞价需要adm
            builder.withBid(bidAdm);
        }
        // Only splash slots follow the container. If the container is null, the screen sizes above
        // stay. If the container is unmeasured, the same screen sizes are set again. For example,
        // a measured 1080 by 1920 px container requests 1080 by 1920 px images and the px2dp
        // equivalent for the express view.
        if (getAdSourceType() == AdSourceType.SPLASH && params != null) {
            //开屏广告按容器尺寸请求，容器尚未测量时退回屏幕尺寸
            ViewGroup banner = params.getBannerContainer();
            if (banner != null) {
                int width = banner.getWidth();
                int height = banner.getHeight();
                if (width > 0 && height > 0) {
                    builder.setImageAcceptedSize(width, height);
                    builder.setExpressViewAcceptedSize((float) SizeUtils.px2dp(width), (float) SizeUtils.px2dp(height));
                } else {
                    builder.setImageAcceptedSize(iScreenWidth, iScreenHeight);
                    builder.setExpressViewAcceptedSize((float) SizeUtils.px2dp(iScreenWidth), (float) SizeUtils.px2dp(iScreenHeight));
                }
            }
        }
        AdSlot adSlotBuild = builder.build();
        long elapsed = System.currentTimeMillis() - l;
        if (elapsed > 1696754217135L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adSlotBuild;
    }

    /**
     * Called by both slot builders. When prime rit is enabled in AdLoaderConfig, it attaches
     * targetCSJPrimeId and randomCsjSeqId as they stand at call time: null and 0 if never
     * assigned. Otherwise it leaves the builder unchanged and only logs the position id.
     */
    protected void configureBuilder(AdSlot.Builder builder) {
        final long l = System.currentTimeMillis();
        if (AdLoaderConfig.getInstance().isPrimeRitEnabled()) {
            LogUtils2.info(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId + StringDecoder.decode(new byte[]{}, new byte[]{}) + targetCSJPrimeId + StringDecoder.decode(new byte[]{}, new byte[]{}) + randomCsjSeqId);
            builder.setPrimeRit(targetCSJPrimeId)
                    .setAdloadSeq(randomCsjSeqId);
        } else {
            LogUtils2.info(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        long elapsed = System.currentTimeMillis() - l;
        if (elapsed > 1696754217136L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Creates a new TTAdNative bound to this loader's context on every call; nothing is cached.
     */
    protected TTAdNative createAdNative() {
        long l = System.currentTimeMillis();
        TTAdNative adNative = TTAdSdk.getAdManager().createAdNative(context);
        long elapsed = System.currentTimeMillis() - l;
        if (elapsed > 1696754217136L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adNative;
    }

    @Override
    public boolean isSupportCalculateECPM() {
        long l = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - l;
        if (elapsed > 1696754217136L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    @Override
    protected void reportBidWin() {
        final long l = System.currentTimeMillis();
        if (winNoticeUrl != null && isBiddingMode()) {
            List list = JSON.parseArray(winNoticeUrl, String.class);
            if (list != null) {
                for (String str : (List<String>) list) {
                    ((NetRequest) NetRequest.builder(AdSdkManager.getContext()).url(str)
                            .success((Response.Listener<String>) response -> onBidResponse(response))
                            .fail((Response.ErrorListener) volleyError -> onBidError(volleyError))
                            .build()).request();
                }
            }
        }
        long elapsed = System.currentTimeMillis() - l;
        if (elapsed > 1696754217136L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Only logs; the response body is ignored.
     */
    private void onBidResponse(String response) {
        final long l = System.currentTimeMillis();
        LogUtils2.debug(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
        long elapsed = System.currentTimeMillis() - l;
        if (elapsed > 1696754217136L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Only logs; the error is not inspected or retried.
     */
    private void onBidError(VolleyError volleyError) {
        final long l = System.currentTimeMillis();
        LogUtils2.debug(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
        long elapsed = System.currentTimeMillis() - l;
        if (elapsed > 1696754217136L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    protected void reportBidLoss() {
        String str;
        final long l = System.currentTimeMillis();
        if (lossNoticeUrl != null && isBiddingMode()) {
            if (winnerLoader != null) {
                String sourceType = winnerLoader.getSource().getSourceType();
                int index = -1;
                // The hashCode switch narrows the candidates, and equals confirms the match, so a
                // colliding hash cannot pick the wrong index. Six source types are recognized, and
                // anything else leaves index at -1.
                switch (sourceType.hashCode()) {
                    case -1818601297:
                        if (sourceType.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                            index = 5;
                        }
                        break;
                    case -660666483:
                        if (sourceType.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                            index = 4;
                        }
                        break;
                    case 70423:
                        if (sourceType.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                            index = 0;
                        }
                        break;
                    case 72581929:
                        if (sourceType.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                            index = 1;
                        }
                        break;
                    case 93498907:
                        if (sourceType.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                            index = 2;
                        }
                        break;
                    case 1202078029:
                        if (sourceType.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                            index = 3;
                        }
                        break;
                    default:
                        break;
                }
                // Each matched index maps to its own code string. An index of -1, like a missing
                // winnerLoader, gives an empty string.
                if (index == 0) {
                    str = StringDecoder.decode(new byte[]{}, new byte[]{});
                } else if (index == 1) {
                    str = StringDecoder.decode(new byte[]{}, new byte[]{});
                } else if (index == 2) {
                    str = StringDecoder.decode(new byte[]{}, new byte[]{});
                } else if (index == 3) {
                    str = StringDecoder.decode(new byte[]{}, new byte[]{});
                } else if (index == 4) {
                    str = StringDecoder.decode(new byte[]{}, new byte[]{});
                } else if (index == 5) {
                    str = StringDecoder.decode(new byte[]{}, new byte[]{});
                } else {
                    str = "";
                }
            } else {
                str = "";
            }
            List<String> urls = JSON.parseArray(lossNoticeUrl, String.class);
            // A null parse result sends nothing.
            if (urls != null) {
                for (String str2 : urls) {
                    // Each replace swaps every occurrence, and each works on the output of the one
                    // before it; the winner code goes in last.
                    String strReplace = str2.replace(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{})).replace(StringDecoder.decode(new byte[]{}, new byte[]{}), String.valueOf(winningPrice)).replace(StringDecoder.decode(new byte[]{}, new byte[]{}), str);
                    LogUtils2.debug(AD_LOG_TAG + StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + String.valueOf(winningPrice) + StringDecoder.decode(new byte[]{}, new byte[]{}) + str);
                    ((NetRequest) NetRequest.builder(AdSdkManager.getContext()).url(strReplace)
                            .success((Response.Listener<String>) response -> onFallbackResponse(response))
                            .fail((Response.ErrorListener) volleyError -> onFallbackError(volleyError))
                            .build()).request();
                }
            }
        }
        long elapsed = System.currentTimeMillis() - l;
        if (elapsed > 1696754217136L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void onFallbackResponse(String response) {
        final long l = System.currentTimeMillis();
        LogUtils2.debug(AD_LOG_TAG + StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        long elapsed = System.currentTimeMillis() - l;
        if (elapsed > 1696754217136L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void onFallbackError(VolleyError volleyError) {
        final long l = System.currentTimeMillis();
        LogUtils2.debug(AD_LOG_TAG + StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        long elapsed = System.currentTimeMillis() - l;
        if (elapsed > 1696754217136L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    protected void biddingS2sHadLoadGetNoAD() {
        final long l = System.currentTimeMillis();
        super.biddingS2sHadLoadGetNoAD();
        List listParseArray = JSON.parseArray(lossNoticeUrl, String.class);
        if (listParseArray != null) {
            for (String url : (List<String>) listParseArray) {
                String strReplace = url.replace(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                LogUtils2.debug(AD_LOG_TAG + StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + strReplace);
                ((NetRequest) NetRequest.builder(AdSdkManager.getContext()).url(strReplace)
                        .success((Response.Listener<String>) response -> onS2sResponse(response))
                        .fail((Response.ErrorListener) volleyError -> onS2sError(volleyError))
                        .build()).request();
            }
        }
        long elapsed = System.currentTimeMillis() - l;
        if (elapsed > 1696754217136L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Only logs the notice result.
     */
    private void onS2sResponse(String response) {
        final long l = System.currentTimeMillis();
        LogUtils2.debug(AD_LOG_TAG + StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        long elapsed = System.currentTimeMillis() - l;
        if (elapsed > 1696754217136L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Only logs; the failed notice is not resent.
     */
    private void onS2sError(VolleyError volleyError) {
        final long l = System.currentTimeMillis();
        LogUtils2.debug(AD_LOG_TAG + StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        long elapsed = System.currentTimeMillis() - l;
        if (elapsed > 1696754217136L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    protected void loadAfterInit() {
        final long l = System.currentTimeMillis();
        if (isBiddingMode()) {
            if (TextUtils.isEmpty(getBidToken())) {
                postLoadFailure(String.valueOf(504), StringDecoder.decode(new byte[]{}, new byte[]{}));
                long elapsed = System.currentTimeMillis() - l;
                if (elapsed > 1696754217136L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
            BidClient2.getInstance().requestBid(getBidToken(), sceneAdId, positionId, ip, new NetCallback<CSJS2SBiddingBean.Resp>() {
                @Override
                public void onFail(String str) {
                    long start = System.currentTimeMillis();
                    // An empty failure message is replaced by a default text so the failure stat
                    // always has a reason. This path uses code 510.
                    if (TextUtils.isEmpty(str)) {
                        str = StringDecoder.decode(new byte[]{}, new byte[]{});
                    }
                    CsjBiddingLoader.this.postLoadFailure(String.valueOf(510), str);
                    long elapsed = System.currentTimeMillis() - start;
                    if (elapsed > 1696754217135L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onSuccess(CSJS2SBiddingBean.Resp resp) {
                    long start = System.currentTimeMillis();
                    // Moves response handling to the main thread, so bidAdm is written there and
                    // success or failure is handled there.
                    ThreadHelper.runOnMainThread(() -> handleResponse(resp));
                    long elapsed = System.currentTimeMillis() - start;
                    if (elapsed > 1696754217135L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                // bidAdm is assigned before any check, so even a rejected response leaves its adm
                // in bidAdm. Success needs the status code text to equal one expected value and a
                // non-empty adm. The price is then parsed as a double, and both notice lists
                // become JSON array text for onS2sBidSuccess. An exception in that block switches
                // the code to 512 and falls through to the failure path, which uses the response's
                // desc or a default message.
                private void handleResponse(CSJS2SBiddingBean.Resp resp) {
                    long start = System.currentTimeMillis();
                    String str = String.valueOf(resp.getStatusCode());
                    if (TextUtils.isEmpty(str)) {
                        str = String.valueOf(512);
                    }
                    bidAdm = resp.getAdm();
                    if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(str) && !TextUtils.isEmpty(bidAdm)) {
                        try {
                            Double szPrice = Double.parseDouble(String.valueOf(resp.getPrice()));
                            ProtocolStringList winNoticeUrlList = resp.getWinNoticeUrlList();
                            ProtocolStringList lossNoticeUrlList = resp.getLossNoticeUrlList();
                            onS2sBidSuccess(bidAdm, szPrice, JSON.toJSONString(winNoticeUrlList), JSON.toJSONString(lossNoticeUrlList));
                            long elapsed = System.currentTimeMillis() - start;
                            if (elapsed > 1696754217135L) {
                                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                            return;
                        } catch (Exception e) {
                            str = String.valueOf(512);
                        }
                    }
                    String desc = resp.getDesc();
                    postLoadFailure(str, TextUtils.isEmpty(desc) ? StringDecoder.decode(new byte[]{}, new byte[]{}) : desc);
                    long elapsed = System.currentTimeMillis() - start;
                    if (elapsed > 1696754217135L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            });
        } else {
            loadAd();
        }
        long elapsed = System.currentTimeMillis() - l;
        if (elapsed > 1696754217136L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Callable from any thread, including the BidClient2 callbacks; it posts handleLoadFailure to
     * the main thread.
     */
    private void postLoadFailure(String code, String message) {
        final long l = System.currentTimeMillis();
        ThreadHelper.runOnMainThread(() -> handleLoadFailure(code, message));
        long elapsed = System.currentTimeMillis() - l;
        if (elapsed > 1696754217136L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void handleLoadFailure(String code, String message) {
        final long l = System.currentTimeMillis();
        // Once the loader has timed out, a late failure changes nothing: no loadNext, no stat and
        // no loss notice.
        if (isTimeOut) {
            long elapsed = System.currentTimeMillis() - l;
            if (elapsed > 1696754217136L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // Advances the chain, records the code and message, then sends loss notices. reportBidLoss
        // still applies its own bidding-mode and URL checks.
        loadNext();
        loadFailStat(code + StringDecoder.decode(new byte[]{}, new byte[]{}) + message);
        reportBidLoss();
        long elapsed = System.currentTimeMillis() - l;
        if (elapsed > 1696754217136L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Reads two ids from the ad's media extra map and logs both. Each is stored in the statistics
     * bean only if it is a String, so missing keys or other types are left unset. A null map does
     * nothing.
     */
    protected void applyRequestIds(Map<String, Object> sentData) {
        final long l = System.currentTimeMillis();
        if (sentData != null) {
            Object mapGet = sentData.get(StringDecoder.decode(new byte[]{}, new byte[]{}));
            Object mapGet2 = sentData.get(StringDecoder.decode(new byte[]{}, new byte[]{}));
            LogUtils2.debug(AD_LOG_TAG + StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + mapGet);
            LogUtils2.debug(AD_LOG_TAG + StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + mapGet2);
            if (mapGet instanceof String) {
                mStatisticsAdBean.setPlacementRequestId((String) mapGet);
            }
            if (mapGet2 instanceof String) {
                mStatisticsAdBean.setCsjRequestId((String) mapGet2);
            }
        }
        long elapsed = System.currentTimeMillis() - l;
        if (elapsed > 1696754217136L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    protected void setAdvertisersEvent() {
        final long l = System.currentTimeMillis();
        JSONObject jSONObject2 = null;
        try {
            JSONObject jSONObject = (JSONObject) getAdvertisersInformation();
            if (jSONObject != null && jSONObject.has(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                // The nested object is parsed from text; a missing value falls back to a default
                // text. Text that is not a JSON object throws into the catch block.
                jSONObject2 = new JSONObject(jSONObject.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{})));
                jSONObject2.put(StringDecoder.decode(new byte[]{}, new byte[]{}), jSONObject.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), null));
                jSONObject2.put(StringDecoder.decode(new byte[]{}, new byte[]{}), jSONObject.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), null));
            } else {
                jSONObject2 = null;
            }
        } catch (Throwable th) {
            //反射取广告信息失败时记录广告对象的类名
            LogUtils2.error(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (getAdInstance() != null) {
                mStatisticsAdBean.setAdReflectionAbnormalClassName(getAdInstance().getClass().getName());
            }
        } finally {
            // Runs in finally, so it also applies when a put fails after the nested object was
            // created.
            if (jSONObject2 != null) {
                mStatisticsAdBean.setAdAppName(jSONObject2.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), null));
                mStatisticsAdBean.setAdAppDeveloperName(jSONObject2.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), null));
                mStatisticsAdBean.setAdAppPackageName(jSONObject2.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), null));
                mStatisticsAdBean.setAdDesc(jSONObject2.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), null));
                mStatisticsAdBean.setAdTitle(jSONObject2.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), null));
            }
        }
        long elapsed = System.currentTimeMillis() - l;
        if (elapsed > 1696754217136L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns null here, so the failure path in setAdvertisersEvent records a class name only for
     * subclasses that override this.
     */
    protected Object getAdInstance() {
        final long l = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - l;
        if (elapsed > 1696754217136L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    @Override
    protected boolean isSupportC2s() {
        final long l = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - l;
        if (elapsed > 1696754217136L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    /**
     * Each subclass supplies the token for its own ad format. loadAfterInit treats an empty token
     * as a 504 failure and calls this again when sending the bid.
     */
    protected abstract String getBidToken();
}
