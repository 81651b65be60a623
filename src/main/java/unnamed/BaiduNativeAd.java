/*
 * Wraps a Baidu NativeResponse, held in the inherited data field, so it can serve as a
 * BaseAdPresenter. The text, image, logo and action getters read straight from that response, and
 * getAdView builds a rendered video view only when the response carries a video. Binding goes from
 * onBindView to onExposeViews, which registers the click views with the response. The response's
 * click and exposure callbacks are then passed on to notifyClick and notifyShow. The image list
 * and the video view are built on their first call and reused on every later call.
 */
package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.baidu.mobads.sdk.api.NativeResponse;
import com.baidu.mobads.sdk.api.XNativeView;
import com.telmeno.core.adcore.core.AdSdkManager;
import com.telmeno.core.adcore.core.IAdListener;
import com.telmeno.core.baiducore.R;

import java.util.ArrayList;
import java.util.List;

public class BaiduNativeAd extends BaseAdPresenter<NativeResponse> {

    /**
     * Built on the first getAdView call for a video response and returned on every later call, so
     * the response is bound and rendered into a view once per presenter.
     */
    protected XNativeView nativeView;
    /**
     * Kept from the constructor and used only to construct the XNativeView.
     */
    private final Context context;

    public BaiduNativeAd(Context ctx, NativeResponse ad, IAdListener listener) {
        super(ad, listener);
        context = ctx;
    }

    @Override
    protected void onBindView(ViewGroup rootView, View bodyView) {
        long passtime = System.currentTimeMillis();

        boolean hasBindingURL = false;
        try {
            // getDeclaredMethod checks only methods declared on BaseAdPresenter itself, not on its
            // superclasses, for a name taking a ViewGroup and a List. A miss throws
            // NoSuchMethodException, which is caught here and leaves hasBindingURL false.
            BaseAdPresenter.class.getDeclaredMethod(com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}), ViewGroup.class, List.class);
            hasBindingURL = true;
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        }
        // 基类未声明该方法时，自行注册点击视图
        if (!hasBindingURL) {
            LogUtils2.warn(null, com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
            // Only bodyView is made clickable. rootView is passed through as the container, and
            // when it is null onExposeViews picks bodyView or its parent instead.
            List<View> clickViews = new ArrayList<>();
            clickViews.add(bodyView);
            onExposeViews(rootView, clickViews);
        }

        long taketime = System.currentTimeMillis() - passtime;
        if(taketime > 1696754216979L) {
            System.out.println(taketime + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    protected void onExposeViews(final ViewGroup rootView, final List<View> clickViews) {
        long passtime = System.currentTimeMillis();

        // With no response, a null list or an empty list, nothing is registered, and this ad never
        // reports a click or a show.
        if (data != null && clickViews != null && clickViews.size() > 0) {
            // Container choice: a non-null rootView is used as given. Otherwise the first click
            // view is used if it is itself a ViewGroup, else its parent. A lone view with no
            // parent leaves the container null.
            ViewGroup containerView = rootView;
            if (rootView == null) {
                View childView = clickViews.get(0);
                if (childView instanceof ViewGroup) {
                    containerView = (ViewGroup) childView;
                } else if (childView.getParent() != null) {
                    containerView = (ViewGroup) childView.getParent();
                }
            }
            // Copied into a final local so the anonymous listener below can pass the same
            // container to recordImpression.
            final ViewGroup finalContainerView = containerView;
            // The same clickViews list is passed as both view-list arguments, so every view in it
            // is registered the same way.
            data.registerViewForInteraction(finalContainerView, clickViews, clickViews, new NativeResponse.AdInteractionListener() {
                @Override
                public void onAdClick() {
                    long passtime = System.currentTimeMillis();

                    LogUtils2.warn(null, com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
                    // Passes the click to the presenter's listener side through notifyClick.
                    notifyClick();

                    long taketime = System.currentTimeMillis() - passtime;
                    if(taketime > 1696754216979L) {
                        System.out.println(taketime + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onADExposed() {
                    long passtime = System.currentTimeMillis();

                    LogUtils2.warn(null, com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
                    // The impression is recorded on the response against the chosen container
                    // before notifyShow reports the show to the presenter.
                    data.recordImpression(finalContainerView);
                    notifyShow();

                    long taketime = System.currentTimeMillis() - passtime;
                    if(taketime > 1696754216979L) {
                        System.out.println(taketime + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onADExposureFailed(int reason) {
                    // The failure reason is not passed on and no notify method is called here.
                    long passtime = System.currentTimeMillis();

                    long taketime = System.currentTimeMillis() - passtime;
                    if(taketime > 1696754216979L) {
                        System.out.println(taketime + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onADStatusChanged() {
                    long passtime = System.currentTimeMillis();

                    // A status change is only logged; the presenter is not notified.
                    LogUtils2.warn(null, com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));

                    long taketime = System.currentTimeMillis() - passtime;
                    if(taketime > 1696754216979L) {
                        System.out.println(taketime + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onAdUnionClick() {
                    long passtime = System.currentTimeMillis();

                    // A union click is only logged, with no notifyClick call.
                    LogUtils2.warn(null, com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));

                    long taketime = System.currentTimeMillis() - passtime;
                    if(taketime > 1696754216979L) {
                        System.out.println(taketime + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            });
        }

        long taketime = System.currentTimeMillis() - passtime;
        if(taketime > 1696754216979L) {
            System.out.println(taketime + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void load() {
        // Does no work beyond the timing check; the ad content comes from the NativeResponse given
        // to the constructor.
        long passtime = System.currentTimeMillis();

        long taketime = System.currentTimeMillis() - passtime;
        if(taketime > 1696754216979L) {
            System.out.println(taketime + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public int getAdStyle() {
        long passtime = System.currentTimeMillis();

        long taketime = System.currentTimeMillis() - passtime;
        if(taketime > 1696754216979L) {
            System.out.println(taketime + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Returns the resource id of this module's Baidu logo mipmap.
        return R.mipmap.sceneadsdk_module_baidu_ad_logo;
    }

    @Override
    public String getAdSource() {
        long passtime = System.currentTimeMillis();

        // getBaiduLogoUrl is read twice: once for the log line and once for the return value.
        LogUtils2.info(null, com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}) + data.getBaiduLogoUrl());

        long taketime = System.currentTimeMillis() - passtime;
        if(taketime > 1696754216979L) {
            System.out.println(taketime + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return data.getBaiduLogoUrl();
    }

    @Override
    public String getTitle() {
        long passtime = System.currentTimeMillis();

        long taketime = System.currentTimeMillis() - passtime;
        if(taketime > 1696754216979L) {
            System.out.println(taketime + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return data.getTitle();
    }

    @Override
    public String getDescription() {
        long passtime = System.currentTimeMillis();

        long taketime = System.currentTimeMillis() - passtime;
        if(taketime > 1696754216979L) {
            System.out.println(taketime + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return data.getDesc();
    }

    @Override
    public String getImageUrl() {
        long passtime = System.currentTimeMillis();

        long taketime = System.currentTimeMillis() - passtime;
        if(taketime > 1696754216979L) {
            System.out.println(taketime + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Returns the response's icon URL; the large images are collected by getImageUrls.
        return data.getIconUrl();
    }

    @Override
    public List<String> getImageUrls() {
        long passtime = System.currentTimeMillis();

        // Built once and kept in the inherited tags field, so later calls return the same list. A
        // non-empty single image URL wins, and the multi-picture list is used only when it is
        // empty. If neither has content, the list stays empty but non-null. Example: an image URL
        // a with multi-pictures b and c gives [a].
        if (tags == null) {
            tags = new ArrayList<>();
            if (!TextUtils.isEmpty(data.getImageUrl())) {
                tags.add(data.getImageUrl());
            } else {
                if (data.getMultiPicUrls() != null && data.getMultiPicUrls().size() > 0) {
                    tags.addAll(data.getMultiPicUrls());
                }
            }
        }

        long taketime = System.currentTimeMillis() - passtime;
        if(taketime > 1696754216979L) {
            System.out.println(taketime + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tags;
    }

    @Override
    public String getIconUrl() {
        long passtime = System.currentTimeMillis();

        // The label depends on isAvailable: action type 2 picks the download string and any other
        // type picks the detail string.
        int cStr = isAvailable() ? R.string.baidu_ad_btn_ad_download : R.string.baidu_ad_btn_ad_detail;

        long taketime = System.currentTimeMillis() - passtime;
        if(taketime > 1696754216979L) {
            System.out.println(taketime + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Resolved through the application's resources from AdSdkManager, not through the context
        // stored in this presenter.
        return AdSdkManager.getApplication().getResources().getString(cStr);
    }

    @Override
    public boolean isAvailable() {
        long passtime = System.currentTimeMillis();

        long taketime = System.currentTimeMillis() - passtime;
        if(taketime > 1696754216979L) {
            System.out.println(taketime + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // True only when the response's action type is exactly 2; every other value gives false.
        return data.getAdActionType() == 2;
    }

    @Override
    public String getAdId() {
        long passtime = System.currentTimeMillis();

        long taketime = System.currentTimeMillis() - passtime;
        if(taketime > 1696754216979L) {
            System.out.println(taketime + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Returns the response's brand name.
        return data.getBrandName();
    }

    @Override
    public String getAdUnitId() {
        long passtime = System.currentTimeMillis();

        // The same fixed decoded string is returned for every response; nothing is read from data.
        String result = com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{});

        long taketime = System.currentTimeMillis() - passtime;
        if(taketime > 1696754216979L) {
            System.out.println(taketime + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public View getAdView() {
        long passtime = System.currentTimeMillis();

        // A view is built only when the response has a non-empty video URL and a positive
        // duration. Otherwise the method returns null, so callers must handle a null view.
        if (!TextUtils.isEmpty(data.getVideoUrl()) && data.getDuration() > 0) {
            if (nativeView == null) {
                nativeView = new XNativeView(context);
                // Shows a gray progress bar, 1 dp high, on a black background.
                nativeView.setShowProgress(true);
                nativeView.setProgressBarColor(Color.GRAY);
                nativeView.setProgressBackgroundColor(Color.BLACK);
                nativeView.setProgressHeightInDp(1);
                // The response is bound to the view before render is called.
                nativeView.setNativeItem(data);
                nativeView.render();
            }
            long taketime = System.currentTimeMillis() - passtime;
            if(taketime > 1696754216979L) {
                System.out.println(taketime + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return nativeView;
        } else {
            // In the non-video branch this log runs and the method falls through to return null.
            LogUtils2.info(null, com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        long taketime = System.currentTimeMillis() - passtime;
        if(taketime > 1696754216979L) {
            System.out.println(taketime + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }
}
