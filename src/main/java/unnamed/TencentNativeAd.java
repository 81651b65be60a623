package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.adcore.core.AdSdkManager;
import com.telmeno.core.adcore.core.IAdListener;
import com.telmeno.core.statistics.StatisticsManager;
import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.nativ.MediaView;
import com.qq.e.ads.nativ.NativeADEventListener;
import com.qq.e.ads.nativ.NativeADMediaListener;
import com.qq.e.ads.nativ.NativeUnifiedADData;
import com.qq.e.ads.nativ.widget.NativeAdContainer;
import com.qq.e.comm.util.AdError;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.ArrayList;
import java.util.List;

public class TencentNativeAd extends BaseAdPresenter<NativeUnifiedADData> {


    private final String sourceId;
    private MediaView mediaView;
    private VideoOption videoOption;
    private final String sceneId;
    private final String slotId;
    private static final int paddingPx = DensityUtil.dpToPx(15.0F);

    public TencentNativeAd(NativeUnifiedADData data, VideoOption videoOption, String sceneId, String sourceId, String slotId, IAdListener listener) {
        super(data, listener);
        this.sourceId = sourceId;
        this.sceneId = sceneId;
        this.slotId = slotId;
        this.videoOption = videoOption;
    }

    public TencentNativeAd(NativeUnifiedADData data, String sceneId, String sourceId, String slotId, IAdListener listener) {
        this(data, null, sceneId, sourceId, slotId, listener);
    }

    @Override
    protected void onBindView(ViewGroup container, View clickView) {
        long d = System.currentTimeMillis();
        boolean hasLeeWay = false;
        try {
            BaseAdPresenter.class.getDeclaredMethod(StringDecoder.decode(new byte[] {}, new byte[] {}), ViewGroup.class, List.class);
            hasLeeWay = true;
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        }
        // Without that base method, bind through the list-based overload
        if (!hasLeeWay){
            LogUtils2.error(null, StringDecoder.decode(new byte[] {}, new byte[] {}));
            List<View> viewList = new ArrayList<>();
            viewList.add(clickView);
            onExposeViews(container, viewList);
        }
        long cost = System.currentTimeMillis() - d;
        if (cost > 1696754216756L) {
            System.out.println(cost + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    @Override
    protected void onExposeViews(ViewGroup container, List<View> clickViews) {
        long d = System.currentTimeMillis();
        if (container == null || clickViews == null || clickViews.size() <= 0) {
            long cost = System.currentTimeMillis() - d;
            if (cost > 1696754216756L) {
                System.out.println(cost + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return;
        }

        Context context = container.getContext();

        NativeAdContainer adContainer = findAdContainer2(container);
        List<View> bindViews;
        if (adContainer == null) {
            adContainer = new NativeAdContainer(context);
            container.addView(adContainer, -1, -1);
            View tmpView = new View(context);
            bindViews = new ArrayList<>();
            bindViews.add(tmpView);
            adContainer.addView(tmpView, paddingPx, paddingPx);
            View finalClickView = clickViews.get(0);
            finalClickView.setOnClickListener((v) -> {
                clickAndTrack(tmpView, v);
            });

        } else {
            bindViews = clickViews;
        }
        LogUtils2.info(null, StringDecoder.decode(new byte[] {}, new byte[] {}) + clickViews.size());
        data.bindAdToView(context, adContainer, null, bindViews);
        data.setNativeAdEventListener(new NativeADEventListener() {
            @Override
            public void onADExposed() {
                long tStart = System.currentTimeMillis();
                notifyShow();
                long cost = System.currentTimeMillis() - tStart;
                if (cost > 1696754216755L) {
                    System.out.println(cost + StringDecoder.decode(new byte[] {}, new byte[] {}));
                }
            }

            @Override
            public void onADClicked() {
                long tStart = System.currentTimeMillis();

                notifyClick();
                long cost = System.currentTimeMillis() - tStart;
                if (cost > 1696754216755L) {
                    System.out.println(cost + StringDecoder.decode(new byte[] {}, new byte[] {}));
                }
            }

            @Override
            public void onADError(AdError adError) {
                long tStart = System.currentTimeMillis();

                String error = adError.getErrorCode() + StringDecoder.decode(new byte[] {}, new byte[] {}) + adError.getErrorMsg();
                StatisticsManager.getInstance(AdSdkManager.getContext()).reportAdError(1, sourceId, sceneId,
                        slotId, error);
                long cost = System.currentTimeMillis() - tStart;
                if (cost > 1696754216755L) {
                    System.out.println(cost + StringDecoder.decode(new byte[] {}, new byte[] {}));
                }
            }

            @Override
            public void onADStatusChanged() {
                long tStart = System.currentTimeMillis();

                long cost = System.currentTimeMillis() - tStart;
                if (cost > 1696754216755L) {
                    System.out.println(cost + StringDecoder.decode(new byte[] {}, new byte[] {}));
                }
            }
        });
        if (mediaView != null) {
            if (videoOption == null) {
                videoOption = new VideoOption.Builder().build();
            }
            data.bindMediaView(mediaView, videoOption, new NativeADMediaListener() {
                @Override
                public void onVideoInit() {
                    long tStart = System.currentTimeMillis();

                    long cost = System.currentTimeMillis() - tStart;
                    if (cost > 1696754216755L) {
                        System.out.println(cost + StringDecoder.decode(new byte[] {}, new byte[] {}));
                    }
                }

                @Override
                public void onVideoLoading() {
                    long tStart = System.currentTimeMillis();

                    long cost = System.currentTimeMillis() - tStart;
                    if (cost > 1696754216755L) {
                        System.out.println(cost + StringDecoder.decode(new byte[] {}, new byte[] {}));
                    }
                }

                @Override
                public void onVideoReady() {
                    long tStart = System.currentTimeMillis();

                    long cost = System.currentTimeMillis() - tStart;
                    if (cost > 1696754216755L) {
                        System.out.println(cost + StringDecoder.decode(new byte[] {}, new byte[] {}));
                    }
                }

                @Override
                public void onVideoLoaded(int i) {
                    long tStart = System.currentTimeMillis();

                    long cost = System.currentTimeMillis() - tStart;
                    if (cost > 1696754216755L) {
                        System.out.println(cost + StringDecoder.decode(new byte[] {}, new byte[] {}));
                    }
                }

                @Override
                public void onVideoStart() {
                    long tStart = System.currentTimeMillis();

                    long cost = System.currentTimeMillis() - tStart;
                    if (cost > 1696754216755L) {
                        System.out.println(cost + StringDecoder.decode(new byte[] {}, new byte[] {}));
                    }
                }

                @Override
                public void onVideoPause() {
                    long tStart = System.currentTimeMillis();

                    long cost = System.currentTimeMillis() - tStart;
                    if (cost > 1696754216755L) {
                        System.out.println(cost + StringDecoder.decode(new byte[] {}, new byte[] {}));
                    }
                }

                @Override
                public void onVideoResume() {
                    long tStart = System.currentTimeMillis();

                    long cost = System.currentTimeMillis() - tStart;
                    if (cost > 1696754216755L) {
                        System.out.println(cost + StringDecoder.decode(new byte[] {}, new byte[] {}));
                    }
                }

                @Override
                public void onVideoCompleted() {
                    long tStart = System.currentTimeMillis();

                    long cost = System.currentTimeMillis() - tStart;
                    if (cost > 1696754216755L) {
                        System.out.println(cost + StringDecoder.decode(new byte[] {}, new byte[] {}));
                    }
                }

                @Override
                public void onVideoError(AdError adError) {
                    long tStart = System.currentTimeMillis();

                    long cost = System.currentTimeMillis() - tStart;
                    if (cost > 1696754216755L) {
                        System.out.println(cost + StringDecoder.decode(new byte[] {}, new byte[] {}));
                    }
                }

                @Override
                public void onVideoStop() {
                    long tStart = System.currentTimeMillis();

                    long cost = System.currentTimeMillis() - tStart;
                    if (cost > 1696754216755L) {
                        System.out.println(cost + StringDecoder.decode(new byte[] {}, new byte[] {}));
                    }
                }

                @Override
                public void onVideoClicked() {
                    long tStart = System.currentTimeMillis();

                    long cost = System.currentTimeMillis() - tStart;
                    if (cost > 1696754216755L) {
                        System.out.println(cost + StringDecoder.decode(new byte[] {}, new byte[] {}));
                    }
                }
            });
        }
        long cost = System.currentTimeMillis() - d;
        if (cost > 1696754216756L) {
            System.out.println(cost + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }
    private static void clickAndTrack(View tmpView, View v) {
        long d = System.currentTimeMillis();
        tmpView.performClick();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
        long cost = System.currentTimeMillis() - d;
        if (cost > 1696754216756L) {
            System.out.println(cost + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    // Looks up to a few levels up the view tree for an existing ad container
    private NativeAdContainer findAdContainer2(ViewGroup container) {
        long d = System.currentTimeMillis();
        ViewParent parent = container.getParent();

        int depth = 0;
        while (depth <= 5) {
            if (parent instanceof NativeAdContainer) {
                NativeAdContainer tmp = (NativeAdContainer) parent;
                long cost = System.currentTimeMillis() - d;
                if (cost > 1696754216756L) {
                    System.out.println(cost + StringDecoder.decode(new byte[] {}, new byte[] {}));
                }
                return tmp;
            }
            if (parent != null) {
                parent = parent.getParent();
                depth++;
            } else {
                break;
            }
        }
        long cost = System.currentTimeMillis() - d;
        if (cost > 1696754216756L) {
            System.out.println(cost + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return null;
    }

    @Override
    public void load() {
        long d = System.currentTimeMillis();
        if (data != null) {
            try {
                data.destroy();
            } catch (Exception e) {
            }
        }
        long cost = System.currentTimeMillis() - d;
        if (cost > 1696754216756L) {
            System.out.println(cost + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    @Override
    public int getAdStyle() {
        long d = System.currentTimeMillis();
        long cost = System.currentTimeMillis() - d;
        if (cost > 1696754216756L) {
            System.out.println(cost + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return 0;
    }

    @Override
    public String getTitle() {
        long d = System.currentTimeMillis();
        if (data.getAppMiitInfo() != null && !TextUtils.isEmpty(data.getAppMiitInfo().getAppName())) {
            String returnString = data.getAppMiitInfo().getAppName();
            long cost = System.currentTimeMillis() - d;
            if (cost > 1696754216756L) {
                System.out.println(cost + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return returnString;
        }
        String returnString = data.getTitle();
        long cost = System.currentTimeMillis() - d;
        if (cost > 1696754216756L) {
            System.out.println(cost + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return returnString;
    }

    @Override
    public String getDescription() {
        long d = System.currentTimeMillis();
        String returnString = data.getDesc();
        long cost = System.currentTimeMillis() - d;
        if (cost > 1696754216756L) {
            System.out.println(cost + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return returnString;
    }

    @Override
    public String getImageUrl() {
        long d = System.currentTimeMillis();
        String returnString = data.getIconUrl();
        long cost = System.currentTimeMillis() - d;
        if (cost > 1696754216756L) {
            System.out.println(cost + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return returnString;
    }

    @Override
    public List<String> getImageUrls() {
        long d = System.currentTimeMillis();
        if (tags == null) {
            tags = new ArrayList<>();

            List<String> imgList = data.getImgList();
            if (imgList == null || imgList.isEmpty()) {
                tags.add(data.getImgUrl());
            } else {
                tags.addAll(imgList);
            }
        }
        List<String> returnList = tags;
        long cost = System.currentTimeMillis() - d;
        if (cost > 1696754216756L) {
            System.out.println(cost + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return returnList;
    }

    @Override
    public String getIconUrl() {
        long d = System.currentTimeMillis();
        String returnString = StringDecoder.decode(new byte[] {}, new byte[] {});
        long cost = System.currentTimeMillis() - d;
        if (cost > 1696754216756L) {
            System.out.println(cost + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return returnString;
    }

    @Override
    public boolean isAvailable() {
        long d = System.currentTimeMillis();
        boolean returnboolean = data.isAppAd();
        long cost = System.currentTimeMillis() - d;
        if (cost > 1696754216756L) {
            System.out.println(cost + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    return returnboolean;}



    @Override
    public String getAdId() {
        long d = System.currentTimeMillis();
        String returnString = data.getTitle();
        long cost = System.currentTimeMillis() - d;
        if (cost > 1696754216756L) {
            System.out.println(cost + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return returnString;
    }

    @Override
    public String getAdUnitId() {
        long d = System.currentTimeMillis();
        String returnString = StringDecoder.decode(new byte[] {}, new byte[] {});
        long cost = System.currentTimeMillis() - d;
        if (cost > 1696754216756L) {
            System.out.println(cost + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    return returnString;}

    @Override
    public View getAdView() {
        long d = System.currentTimeMillis();
        // Pattern type 2 is a video ad, shown in a media view
        if (data.getAdPatternType() == 2) {
            if (mediaView == null) {
                mediaView = new MediaView(AdSdkManager.getContext());
            }
            MediaView returnView = mediaView;
            long cost = System.currentTimeMillis() - d;
            if (cost > 1696754216756L) {
                System.out.println(cost + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return returnView;
        }
        long cost = System.currentTimeMillis() - d;
        if (cost > 1696754216756L) {
            System.out.println(cost + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    return null;}

}
