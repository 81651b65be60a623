/*
 * Loads ads through KsAdSDK, with an optional server-to-server bidding step before the load, and
 * sends bid win and loss notices. In bidding mode, loadAfterInit gets a bid token from a scene
 * made by createSceneBuilder and passes it to BiddingRequester2. From the reply it rewrites the
 * first bid, keeps the whole response as JSON in bidResponse, and passes price and notice URLs to
 * onS2sBidSuccess; scenes built after that carry the JSON. Every failure goes through
 * postLoadFailure to the main thread, which moves to the next loader, records a stat and reports a
 * loss. Outside bidding mode it calls loadAd directly.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.android.volley.VolleyError;
import com.googlecode.protobuf.format.JsonFormat;
import com.syvetor.vipgift.StringDecoder;
import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsScene;
import com.kwad.sdk.core.response.model.AdInfo;
import com.telmeno.core.adcore.ad.data.PositionConfigBean;
import com.telmeno.core.adcore.ad.loader.AdLoader;
import com.telmeno.core.adcore.ad.source.AdSource;
import com.telmeno.core.adcore.core.AdSdkManager;
import com.telmeno.core.adcore.core.AdWorkerParams;
import com.telmeno.core.adcore.core.IAdListener;
import com.telmeno.core.base.net.NetRequest;
import com.telmeno.core.base.net.NetCallback;
import com.telmeno.core.kuaishoucore.bidding.pb.KuaiShouS2SBiddingBean;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public abstract class KuaishouBiddingLoader extends AdLoader {

    /**
     * Loss type written into the loss notice URL: TYPE_FIRST when the winner's source type matches
     * one fixed value, TYPE_SECOND for any other source type.
     */
    private static final int TYPE_FIRST = 1;
    private static final int TYPE_SECOND = 2;

    /**
     * JSON text of the rewritten bid response, set only on the success path of loadAfterInit;
     * createSceneBuilder attaches it to later scenes when it is non-empty.
     */
    protected String bidResponse;

    public KuaishouBiddingLoader(Context context, AdSource adSource, PositionConfigBean.PositionConfigItem adPositionItem,
                                 IAdListener adListener, AdWorkerParams adWorkerParams, String requestId)
    {
        super(context, adSource, adPositionItem, adListener, adWorkerParams, requestId);
    }

    @Override
    protected void loadAfterInit() {

        // The bidding round trip must finish before loading, so that the scene used to load can
        // carry bidResponse.
        if (isBiddingMode()) {
            String bidToken = requestBidToken();
            // A null token also ends up here, since requestBidToken returns null when the SDK load
            // manager is not ready; the load then fails with code 504.
            if (TextUtils.isEmpty(bidToken)) {
                postLoadFailure(String.valueOf(504),
                        StringDecoder.decode(
                                new byte[] {},
                                new byte[] {}
                        )
                );
                return;
            }
            // The callback may fire on a network thread, which is why every failure path below
            // goes through postLoadFailure rather than handling the failure in place.
            BiddingRequester2.getInstance().requestBidding(bidToken, positionId, ip, new NetCallback<KuaiShouS2SBiddingBean.Resp>() {
                @Override
                public void onSuccess(KuaiShouS2SBiddingBean.Resp object) {

                    handleResponse(object);
                }

                public void handleResponse(KuaiShouS2SBiddingBean.Resp object) {

                    KuaiShouS2SBiddingBean.KsOriginResponse response = object.getKsOriginResponse();
                    // The result code and message become the failure code and message if the bid
                    // cannot be used; they are replaced below only when a step fails or they are
                    // empty.
                    String error = String.valueOf(response.getResult());
                    String errorMsg = response.getErrorMsg();
                    List<KuaiShouS2SBiddingBean.AdBids> adBidsList = response.getAdBidsList();

                    // A bid is used only when the result code is 1 and at least one bid came back;
                    // only the first bid is read, and any others are ignored.
                    if (response.getResult()==1 && !adBidsList.isEmpty()) {

                        KuaiShouS2SBiddingBean.AdBids adBidsBean = adBidsList.get(0);

                        if (!TextUtils.isEmpty(String.valueOf(adBidsBean.getBidEcpm()))) {
                            String winNoticeUrl = adBidsBean.getWinNoticeUrl();
                            long ecpm = adBidsBean.getEcpm();
                            if (!TextUtils.isEmpty(winNoticeUrl)) {
                                // The price placeholder in the win URL is filled with this bid's
                                // ecpm before the URL is stored and passed on.
                                winNoticeUrl = winNoticeUrl.replace(
                                        StringDecoder.decode(
                                                new byte[] {},
                                                new byte[] {}
                                        ),
                                        String.valueOf(ecpm)
                                );
                            }
                            try {
                                // The protobuf response is rebuilt with the first bid's price and
                                // patched win URL, then printed to JSON, so bidResponse carries
                                // the values actually used; any exception here turns into failure
                                // code 512.
                                String jsonFormat = JsonFormat.printToString(
                                        response.toBuilder().setAdBids(0, response.getAdBids(0).toBuilder()
                                                .setBidEcpm(ecpm).setWinNoticeUrl(winNoticeUrl).build()).build()
                                );
                                bidResponse = jsonFormat;
                                // The price arrives in hundredths and is scaled for
                                // onS2sBidSuccess; for example 1234 becomes 12.34.
                                double ecpmD = ecpm / 100.0;
                                onS2sBidSuccess(bidResponse, ecpmD, winNoticeUrl, adBidsBean.getLossNoticeUrl());
                                return;
                            } catch (Exception e) {
                                error = String.valueOf(512);
                                errorMsg = StringDecoder.decode(
                                        new byte[] {},
                                        new byte[] {}
                                );
                            }
                        }
                    }
                    // An empty code or message is replaced with a fixed fallback, so loadFailStat
                    // always gets both parts.
                    error = TextUtils.isEmpty(error) ? String.valueOf(512) : error;
                    errorMsg = TextUtils.isEmpty(errorMsg) ? StringDecoder.decode(
                            new byte[] {},
                            new byte[] {}
                    ) : errorMsg;
                    postLoadFailure(error, errorMsg);
                }

                @Override
                public void onFail(String msg) {

                    // Transport failures use code 510 and pass the requester's message through
                    // unchanged.
                    postLoadFailure(String.valueOf(510), msg);
                }
            });
        }else {
            // Non-bidding path: no token or bidResponse is prepared first.
            loadAd();
        }
    }

    /**
     * The runnable runs at once on the caller's thread when the SDK load manager exists. Otherwise
     * it never runs: the chain moves to the next loader and a failure stat is recorded in its
     * place.
     */
    protected void runWhenSdkReady(Runnable runnable) {
        if (KsAdSDK.getLoadManager() == null) {
            loadNext();
            loadFailStat(
                    StringDecoder.decode(
                            new byte[] {},
                            new byte[] {}
                    )
            );
            return;
        }
        runnable.run();
    }

    @Override
    protected void reportBidWin() {
        // Nothing is sent when no win URL was stored. When one exists, two placeholders are filled
        // with this loader's ecpm and secondPrice before the request.
        if (winNoticeUrl != null) {
            LogUtils2.debug(
                    AD_LOG_TAG + StringDecoder.decode(
                            new byte[] {},
                            new byte[] {}
                    ),
                    StringDecoder.decode(
                            new byte[] {},
                            new byte[] {}
                    ) + getEcpm()
            );

            String reportUrl = winNoticeUrl.replace(
                            StringDecoder.decode(
                                    new byte[] {},
                                    new byte[] {}
                            ), String.valueOf(getEcpm()))
                    .replace(
                            StringDecoder.decode(
                                    new byte[] {},
                                    new byte[] {}
                            ), String.valueOf(secondPrice));

            LogUtils2.debug(
                    AD_LOG_TAG + StringDecoder.decode(
                            new byte[] {},
                            new byte[] {}
                    ),
                    StringDecoder.decode(
                            new byte[] {},
                            new byte[] {}
                    ) + reportUrl);

            // The notice is sent once with no retry; both callbacks only write a debug log.
            NetRequest.builder(AdSdkManager.getApplication()).url(reportUrl)
                    .success(this::onTrackSuccess)
                    .fail(this::onTrackError)
                    .build().request();
        }

    }

    private void onTrackSuccess(String response) {
        LogUtils2.debug(
                AD_LOG_TAG + StringDecoder.decode(
                        new byte[] {},
                        new byte[] {}
                ),
                StringDecoder.decode(
                        new byte[] {},
                        new byte[] {}
                )
        );
    }

    private void onTrackError(VolleyError error) {
        LogUtils2.debug(
                AD_LOG_TAG + StringDecoder.decode(
                        new byte[] {},
                        new byte[] {}
                ),
                StringDecoder.decode(
                        new byte[] {},
                        new byte[] {}
                )
        );
    }

    @Override
    protected void reportBidLoss() {
        if (lossNoticeUrl != null) {
            // The winner's source type decides both the loss type and, for TYPE_SECOND, which of
            // four fixed reasons is sent. A TYPE_FIRST loss keeps the default reason set just
            // below.
            String isNonBiddingNode = winnerLoader.getSource().getSourceType();
            int type = isNonBiddingNode.equals(
                    StringDecoder.decode(
                            new byte[] {},
                            new byte[] {}
                    )
            )
                    ? TYPE_FIRST : TYPE_SECOND;
            String failedReason = StringDecoder.decode(
                    new byte[] {},
                    new byte[] {}
            );
            // Three known source types each get their own reason; any other type falls to the last
            // branch.
            if (type == TYPE_SECOND) {
                if (isNonBiddingNode.equals(StringDecoder.decode(
                        new byte[] {},
                        new byte[] {}
                ))) {
                    failedReason = StringDecoder.decode(
                            new byte[] {},
                            new byte[] {}
                    );
                } else if (isNonBiddingNode.equals(StringDecoder.decode(
                        new byte[] {},
                        new byte[] {}
                ))) {
                    failedReason = StringDecoder.decode(
                            new byte[] {},
                            new byte[] {}
                    );
                } else if (isNonBiddingNode.equals(StringDecoder.decode(
                        new byte[] {},
                        new byte[] {}
                ))) {
                    failedReason = StringDecoder.decode(
                            new byte[] {},
                            new byte[] {}
                    );
                } else {
                    failedReason = StringDecoder.decode(
                            new byte[] {},
                            new byte[] {}
                    );
                }
            }
            // Three placeholders in the loss URL are replaced in turn: winningPrice, then the loss
            // type number (1 or 2), then the chosen reason.
            String reportUrl = lossNoticeUrl.replace(StringDecoder.decode(
                                    new byte[] {},
                                    new byte[] {}
                            ), String.valueOf(winningPrice))
                    .replace(StringDecoder.decode(
                            new byte[] {},
                            new byte[] {}
                    ), String.valueOf(type))
                    .replace(StringDecoder.decode(
                            new byte[] {},
                            new byte[] {}
                    ), failedReason);
            LogUtils2.debug(
                    AD_LOG_TAG + StringDecoder.decode(
                            new byte[] {},
                            new byte[] {}
                    ),
                    StringDecoder.decode(
                            new byte[] {},
                            new byte[] {}
                    ) + lossNoticeUrl);
            LogUtils2.debug(
                    AD_LOG_TAG + StringDecoder.decode(
                            new byte[]{},
                            new byte[]{}
                    ),
                    StringDecoder.decode(
                            new byte[]{},
                            new byte[]{}
                    ) + reportUrl
            );

            // The loss notice is sent once with no retry, and its outcome is only logged.
            NetRequest.builder(AdSdkManager.getApplication()).url(reportUrl)
                    .success(this::onReportSuccess)
                    .fail(this::onReportError)
                    .build().request();
        }
    }
    private void onReportSuccess(String response) {
        LogUtils2.debug(
                AD_LOG_TAG + StringDecoder.decode(
                        new byte[] {},
                        new byte[] {}
                ),
                StringDecoder.decode(
                        new byte[] {},
                        new byte[] {}
                )
        );
    }
    private void onReportError(VolleyError error) {
        LogUtils2.debug(
                AD_LOG_TAG + StringDecoder.decode(
                        new byte[] {},
                        new byte[] {}
                ),
                StringDecoder.decode(
                        new byte[] {},
                        new byte[] {}
                )
        );
    }

    @Override
    public boolean isSupportCalculateECPM() {
        // ECPM is reported as computable exactly when this loader runs in bidding mode.
        return isBiddingMode();
    }

    private void postLoadFailure(String error, String errorMsg) {
        // Failure handling is moved to the main thread whatever thread the caller is on, such as
        // the bidding callback.
        ThreadHelper.runOnMainThread(() -> handleLoadFailure(error, errorMsg));
    }

    private void handleLoadFailure(String error, String errorMsg) {
        // Once isTimeOut is set, a late failure is dropped: no move to the next loader, no stat
        // and no loss notice.
        if (isTimeOut) {
            return;
        }
        loadNext();
        loadFailStat(
                error + StringDecoder.decode(
                        new byte[] {},
                        new byte[] {}
                ) + errorMsg
        );
        // A failed load is also reported to the bid source as a loss, if a loss URL was stored.
        reportBidLoss();
    }

    protected KsScene.Builder createSceneBuilder() {
        // positionId must be a numeric string; anything else makes Long.parseLong throw
        // NumberFormatException.
        KsScene.Builder builder = new KsScene.Builder(Long.parseLong(positionId));
        // 设置激励视频媒体侧服务端回调参数
        Map<String, String> serverCallbackData = new HashMap<>();
        // Both entries are built from overridable helpers, so the values can vary per ad type
        // while the map keys stay fixed.
        serverCallbackData.put(
                StringDecoder.decode(
                        new byte[] {},
                        new byte[] {}
                ),
                makeRewardCallbackUserid());
        serverCallbackData.put(
                StringDecoder.decode(
                        new byte[] {},
                        new byte[] {}
                ),
                makeRewardCallbackExtraData());
        builder.rewardCallbackExtraData(serverCallbackData);
        // The first scene, built for the token request, has no bid response yet. Only scenes built
        // after a successful bid carry one.
        if (!TextUtils.isEmpty(bidResponse)) {
            builder.setBidResponse(bidResponse);
        }
        return builder;
    }

    private String requestBidToken() {
        if (KsAdSDK.getLoadManager() == null) {
            return null;
        }
        KsScene.Builder builder = createSceneBuilder();
        // The token comes from a scene built with the same callback data as the later load scene.
        return KsAdSDK.getLoadManager().getBidRequestToken(builder.build());
    }

    @Override
    protected void setAdvertisersEvent() {
        AdInfo adInfo;
        try {
            // The cast can fail with a ClassCastException, and the provider itself may throw. Both
            // are caught as Throwable, and the method then returns without setting any fields.
            adInfo = (AdInfo)getAdvertisersInformation();
        } catch (Throwable throwable) {
            throwable.printStackTrace();
            LogUtils2.error(null,
                    StringDecoder.decode(
                            new byte[] {},
                            new byte[] {}
                    ));
            return;
        }
        if (adInfo != null && adInfo.adBaseInfo != null) {
            // A non-empty appName marks an app ad, so the developer and package name are recorded
            // too. Otherwise productName stands in for the name, and developer and package stay
            // unset.
            if (!TextUtils.isEmpty(adInfo.adBaseInfo.appName)) {
                mStatisticsAdBean.setAdAppName(adInfo.adBaseInfo.appName);
                mStatisticsAdBean.setAdAppDeveloperName(adInfo.adBaseInfo.corporationName);
                mStatisticsAdBean.setAdAppPackageName(adInfo.adBaseInfo.appPackageName);
            }else {
                mStatisticsAdBean.setAdAppName(adInfo.adBaseInfo.productName);
            }
            mStatisticsAdBean.setAdDesc(adInfo.adBaseInfo.adDescription);
        }
    }

    /**
     * Copies the placement request id from the extras map into the statistics bean, but only when
     * the map is non-null and holds a value under that key; toString is applied to whatever object
     * is stored there.
     */
    protected void applyPlacementRequestId(Map<String, Object> extras) {
        if (extras != null) {
            Object requestIdObj = extras.get(
                    StringDecoder.decode(
                            new byte[] {},
                            new byte[] {}
                    ));
            if (requestIdObj != null) {
                mStatisticsAdBean.setPlacementRequestId(requestIdObj.toString());
            }
        }
    }

    @Override
    protected boolean isSupportC2s() {
        // C2S is always reported as supported, whether or not this loader is in bidding mode.
        return true;
    }
}
