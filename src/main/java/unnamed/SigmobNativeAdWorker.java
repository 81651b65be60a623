/*
 * Loads one Sigmob native feed ad, by bid token when bidding, and plays it through the base
 * loader's rendering. loadAd builds the request and unified ad and registers the load listener
 * before it starts the load. A success wraps the first ad for the listener, and a failure moves on
 * to the next source. The loaded ad's video follows the host's resume and stop, and destroy
 * releases the base state, then the ad data, then the unified ad.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.telmeno.core.adcore.ad.data.PositionConfigBean;
import com.telmeno.core.adcore.ad.source.AdSource;
import com.telmeno.core.adcore.ad.view.style.INativeAdRender;
import com.telmeno.core.adcore.core.AdWorkerParams;
import com.telmeno.core.adcore.core.IAdListener;
import com.telmeno.core.adcore.global.AdSourceType;
import com.sigmob.windad.WindAdError;
import com.sigmob.windad.natives.WindNativeAdData;
import com.sigmob.windad.natives.WindNativeAdRequest;
import com.sigmob.windad.natives.WindNativeUnifiedAd;

import java.util.List;

public class SigmobNativeAdWorker extends SigmobBiddingLoader {

    /**
     * The first ad from the last successful load. It is used for video pause and resume and for
     * destroy, and it stays null until a load succeeds.
     */
    private WindNativeAdData nativeAd;
    /**
     * The SDK object that issued the request, kept so destroy can release it even when no ad came
     * back.
     */
    private WindNativeUnifiedAd nativeUnifiedAd;

    public SigmobNativeAdWorker(final Context ctx, final AdSource adConfig, final PositionConfigBean.PositionConfigItem positionConfigItem, final IAdListener adListener, final AdWorkerParams workerParams, final String requestId) {
        super(ctx, adConfig, positionConfigItem, adListener, workerParams, requestId);
    }

    @Override
    protected AdSourceType getAdSourceType() {
        return AdSourceType.FEED;
    }

    @Override
    protected void loadAd() {
        // The request carries the position id, the user id from makeRewardCallbackUserid, and no
        // extra options.
        WindNativeAdRequest mAdRequest = new WindNativeAdRequest(positionId, makeRewardCallbackUserid(), null);
        nativeUnifiedAd = new WindNativeUnifiedAd(mAdRequest);
        // The listener is set before either loadAd call below, so no result arrives before it is
        // in place.
        nativeUnifiedAd.setNativeAdLoadListener(new WindNativeUnifiedAd.WindNativeAdLoadListener() {
            @Override
            public void onAdLoad(List<WindNativeAdData> list, String s) {
                // Only the first ad is used; nativeAdData wraps it, and doShow later casts it back
                // to SigmobNativeAd.
                if (list != null && list.size() > 0) {
                    nativeAd = list.get(0);
                    nativeAdData = new SigmobNativeAd(nativeAd, adListener);
                    if (adListener != null) {
                        adListener.onAdLoaded();
                    }
                } else {
                    // An empty or null list counts as a failure: the next source is tried, then a
                    // failure is recorded with a message from StringDecoder.
                    loadNext();
                    loadFailStat(com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onAdError(WindAdError windAdError, String s) {
                loadNext();
                loadFailStat(windAdError.getErrorCode(), windAdError.getMessage());
            }
        });
        // The token is used only in bidding mode and only when it is non-empty. Otherwise,
        // including bidding with no token, the ordinary load runs.
        if (isBiddingMode() && !TextUtils.isEmpty(bidToken)) {
            nativeUnifiedAd.loadAd(bidToken);
        } else {
            nativeUnifiedAd.loadAd();
        }
    }

    /**
     * The media view gets the activity before the native view is rendered, and this depends on a
     * successful load having set nativeAdData.
     */
    @Override
    protected void doShow(Activity activity) {
        ((SigmobNativeAd) nativeAdData).initMediaView(activity);
        renderNativeView();
    }

    /**
     * The render is returned as is, without wrapping.
     */
    @Override
    protected INativeAdRender wrapperRender(INativeAdRender render) {
        return render;
    }

    /**
     * The base handling runs first, and video resumes only when an ad has loaded.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (nativeAd != null) {
            nativeAd.resumeVideo();
        }
    }


    /**
     * Video pauses only when an ad has loaded, after the base stop handling.
     */
    @Override
    protected void onStop() {
        super.onStop();
        if (nativeAd != null) {
            nativeAd.pauseVideo();
        }
    }

    /**
     * The base cleanup runs first, then the loaded ad, then the unified ad. Each is skipped when
     * it is null.
     */
    @Override
    public void destroy() {
        super.destroy();

        if (nativeAd != null) {
            nativeAd.destroy();
        }

        if (nativeUnifiedAd != null) {
            nativeUnifiedAd.destroy();
        }
    }
}
