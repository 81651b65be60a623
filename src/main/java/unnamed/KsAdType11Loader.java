/*
 * Loads and shows one portrait full-screen video ad through KsAdSDK, and reports its events to the
 * shared adListener. loadAd waits for the SDK to be ready and then requests an ad. A good result
 * stores the first ad and calls onAdLoaded. An error or empty result moves on with loadNext and
 * records a failure stat. doShow and getAdvertisersInformation both read the stored ad, so they
 * only work after a load has succeeded.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.syvetor.vipgift.StringDecoder;
import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsFullScreenVideoAd;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsVideoPlayConfig;
import com.kwad.sdk.core.response.model.AdInfo;
import com.telmeno.core.adcore.ad.data.PositionConfigBean;
import com.telmeno.core.adcore.ad.source.AdSource;
import com.telmeno.core.adcore.core.AdWorkerParams;
import com.telmeno.core.adcore.core.IAdListener;

import java.lang.reflect.Field;
import java.util.List;

/**
 * Both isSupportCalculateECPM and isVideo return true without checking anything.
 */
public class KsAdType11Loader extends KuaishouBiddingLoader {
	/**
	 * Stays null until onFullScreenVideoAdLoad gets a usable list, and is replaced by each later
	 * successful load.
	 */
	private KsFullScreenVideoAd fullScreenVideoAd;
	private KsFullScreenVideoAd.FullScreenVideoAdInteractionListener adInteractionListener;
	public KsAdType11Loader(Context ctx, AdSource adSource, PositionConfigBean.PositionConfigItem positionConfigItem, IAdListener adListener, AdWorkerParams adWorkerParams, String requestType) {
		super(ctx, adSource, positionConfigItem, adListener, adWorkerParams, requestType);
	}

	/**
	 * Only starts the request and returns; the result arrives later in the listener below.
	 */
	private void requestBidToken() {
		long startTime = System.currentTimeMillis();
		KsAdSDK.getLoadManager().loadFullScreenVideoAd(createSceneBuilder().build(), new KsLoadManager.FullScreenVideoAdListener() {

				@Override
				public void onError(int i, String s) {
					long startTime = System.currentTimeMillis();
					LogUtils2.error(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + i + StringDecoder.decode(new byte[]{},new byte[]{}) + s);
					// On error, the next loader is started first, and then a failure stat is
					// recorded. The stat message is the error code joined to the SDK message.
					loadNext();
					loadFailStat(i + StringDecoder.decode(new byte[]{}, new byte[]{}) + s);
					long endTime = System.currentTimeMillis();
					if ((endTime-startTime)>1696754217007L){
						System.out.println(endTime-startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
					}
				}

				@Override
				public void onFullScreenVideoResult(List<KsFullScreenVideoAd> adList) {
					long startTime = System.currentTimeMillis();
					long endTime = System.currentTimeMillis();
					if ((endTime-startTime)>1696754217007L){
						System.out.println(endTime-startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
					}
				}

				@Override
				public void onFullScreenVideoAdLoad(List<KsFullScreenVideoAd> list) {
					long startTime = System.currentTimeMillis();
					LogUtils2.error(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
					// A null list, an empty list, or a null first element all go to the failure
					// branch. Otherwise only index 0 is kept; for a list of three ads, the other
					// two are dropped.
					if (list != null && list.size() > 0 && list.get(0) != null) {
						fullScreenVideoAd = list.get(0);

						// This runs before onAdLoaded, so its work is done by the time the
						// listener is told that the ad loaded.
						applyPlacementRequestId(fullScreenVideoAd.getMediaExtraInfo());
						if (adListener != null) {
							adListener.onAdLoaded();

						}

					}else {
						// The failure here has no SDK code, so only a fixed message is recorded.
						loadNext();
						loadFailStat(StringDecoder.decode(new byte[]{}, new byte[]{}));
					}
					long endTime = System.currentTimeMillis();
					if ((endTime-startTime)>1696754217007L){
						System.out.println(endTime-startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
					}
				}
			});
		long endTime = System.currentTimeMillis();
		if ((endTime-startTime)>1696754217008L){
			System.out.println(endTime-startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
	}

	@Override
	protected void loadAd() {
		long startTime = System.currentTimeMillis();
		// The request is deferred until the SDK is ready, so loadAd returns before any ad exists.
		runWhenSdkReady(this::requestBidToken);
		long endTime = System.currentTimeMillis();
		if ((endTime-startTime)>1696754217007L){
			System.out.println(endTime-startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
	}

	@Override
	public boolean isSupportCalculateECPM() {
		long startTime = System.currentTimeMillis();
		long endTime = System.currentTimeMillis();
		if ((endTime-startTime)>1696754217007L){
			System.out.println(endTime-startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return true;
	}

	@Override
	protected boolean isVideo() {
		long startTime = System.currentTimeMillis();
		long endTime = System.currentTimeMillis();
		if ((endTime-startTime)>1696754217007L){
			System.out.println(endTime-startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return true;
	}

	@Override
	protected void doShow(Activity activity) {
		long startTime = System.currentTimeMillis();
		// If no ad is loaded, the ad is no longer enabled, or the activity is null, nothing is
		// shown and adListener gets no call at all.
		if (fullScreenVideoAd != null && fullScreenVideoAd.isAdEnable()&&activity!=null) {

			// showLandscape(false) makes the video play in portrait.
			KsVideoPlayConfig videoPlayConfig= new KsVideoPlayConfig.Builder().showLandscape(false).build();
			// The listener is set before showFullScreenVideoAd, so events from this showing reach
			// it.
			fullScreenVideoAd.setFullScreenVideoAdInteractionListener(new KsFullScreenVideoAd.FullScreenVideoAdInteractionListener() {
				@Override
				public void onAdClicked() {
					long startTime = System.currentTimeMillis();
					LogUtils2.info(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
					if (adListener != null) {
						adListener.onAdClicked();
					}
					long endTime = System.currentTimeMillis();
					if ((endTime-startTime)>1696754217007L){
						System.out.println(endTime-startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
					}
				}

				@Override
				public void onPageDismiss() {
					long startTime = System.currentTimeMillis();
					LogUtils2.info(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
					if (adListener != null) {
						// Dismissing always sends onRewardFinish and then onAdClosed, in that
						// order, whether the video ended or was skipped.
						adListener.onRewardFinish();
						adListener.onAdClosed();
					}
					long endTime = System.currentTimeMillis();
					if ((endTime-startTime)>1696754217007L){
						System.out.println(endTime-startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
					}
				}

				@Override
				public void onVideoPlayError(int i, int i1) {
					long startTime = System.currentTimeMillis();
					LogUtils2.info(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + i + StringDecoder.decode(new byte[]{}, new byte[]{}) + i1);
					long endTime = System.currentTimeMillis();
					if ((endTime-startTime)>1696754217007L){
						System.out.println(endTime-startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
					}
				}

				@Override
				public void onVideoPlayEnd() {
					long startTime = System.currentTimeMillis();
					LogUtils2.info(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
					if (adListener != null) {
						// The end of playback is reported as a video finish, separate from the
						// close that comes on dismiss.
						adListener.onVideoFinish();
					}
					long endTime = System.currentTimeMillis();
					if ((endTime-startTime)>1696754217007L){
						System.out.println(endTime-startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
					}
				}

				@Override
				public void onVideoPlayStart() {
					long startTime = System.currentTimeMillis();
					LogUtils2.info(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
					if (adListener != null) {
						// The start of playback is what counts as the ad being shown.
						adListener.onAdShowed();
					}
					long endTime = System.currentTimeMillis();
					if ((endTime-startTime)>1696754217007L){
						System.out.println(endTime-startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
					}
				}

				@Override
				public void onSkippedVideo() {
					long startTime = System.currentTimeMillis();
					LogUtils2.info(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
					if (adListener != null) {
						// A skip is passed on, and then onPageDismiss still reports the reward
						// finish and the close.
						adListener.onSkippedVideo();
					}
					long endTime = System.currentTimeMillis();
					if ((endTime-startTime)>1696754217007L){
						System.out.println(endTime-startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
					}
				}
			});
			fullScreenVideoAd.showFullScreenVideoAd(activity,videoPlayConfig);

		}
		long endTime = System.currentTimeMillis();
		if ((endTime-startTime)>1696754217007L){
			System.out.println(endTime-startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
	}

	@Override
	protected Object getAdvertisersInformation() throws Throwable {
		long startTime = System.currentTimeMillis();
		// reads the SDK's ad info through reflection
		Field field = fullScreenVideoAd.getClass().getDeclaredField(StringDecoder.decode(new byte[]{}, new byte[]{}));
		// Needed to read a field that is not public; without it, field.get throws
		// IllegalAccessException.
		field.setAccessible(true);
		// The cast throws ClassCastException if the field does not hold an AdInfo.
		AdInfo adInfo = (AdInfo) field.get(fullScreenVideoAd);
		long endTime = System.currentTimeMillis();
		if ((endTime-startTime)>1696754217007L){
			System.out.println(endTime-startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return adInfo;
	}

}
