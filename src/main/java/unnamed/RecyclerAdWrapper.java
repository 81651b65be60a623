/*
 * Presents a RecyclerAdData native ad through the BaseAdPresenter interface. The getters map its
 * title, content, icon and image URLs. onExposeViews binds the ad to the host's views and forwards
 * clicks through notifyClick, and for pattern type 2 it also binds a media view. setActivity must
 * be called before onExposeViews, because the stored activity is passed to bindAdToView.
 */
package unnamed;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.meishu.sdk.core.ad.recycler.RecyclerAdData;
import com.meishu.sdk.core.ad.recycler.RecyclerAdMediaListener;
import com.meishu.sdk.core.ad.recycler.RecylcerAdInteractionListener;
import com.telmeno.core.adcore.core.IAdListener;
import com.telmeno.core.bingomobicore.R;

import java.util.ArrayList;
import java.util.List;

public class RecyclerAdWrapper extends BaseAdPresenter<RecyclerAdData> {
    /**
     * Set only by setActivity. It stays null otherwise and is passed as it is to bindAdToView.
     */
    private Activity activity;

    public RecyclerAdWrapper(RecyclerAdData recycler, IAdListener listener) {
        super(recycler, listener);
    }

    @Override
    public void load() {
        // Releases the wrapped ad when there is one. Any exception from destroy is swallowed.
        if(data != null){
            try {
                data.destroy();
            } catch (Exception ignored) {
            }
        }
    }

    public void setActivity(Activity activity) {
        this.activity = activity;
    }



    @Override
    public void onExposeViews(ViewGroup container, List<View> clickableViews) {
        if (data == null || clickableViews == null || clickableViews.size() <= 0) {
            return;
        }

        // Without a container, the first clickable view stands in for it: the view itself if it is
        // a ViewGroup, otherwise its parent.
        if (container == null) {
            View container0 = clickableViews.get(0);
            if (container0 instanceof ViewGroup) {
                container = (ViewGroup) container0;
            } else {
                container = container0.getParent() == null ? null : (ViewGroup) container0.getParent();
            }
        }

        // The SDK gets a copy, so it holds its own list rather than the caller's.
        List<View> myClickableViews = new ArrayList<>(clickableViews);
        // The ad is bound to the container's parent, one level above the container chosen above.
        data.bindAdToView(activity, (ViewGroup) container.getParent(), myClickableViews, new RecylcerAdInteractionListener() {
            @Override
            public void onAdClicked() {
                notifyClick();
            }
        });
        //仅当 getAdPatternType() 为2时绑定媒体View
        if(data.getAdPatternType() == 2) {
            // Video events are received and ignored.
            data.bindMediaView(container, new RecyclerAdMediaListener() {
                @Override
                public void onVideoLoaded() {
                }

                @Override
                public void onVideoError() {
                }

                @Override
                public void onVideoStart() {

                }

                @Override
                public void onVideoPause() {

                }

                @Override
                public void onVideoResume() {

                }

                @Override
                public void onVideoCompleted() {

                }
            });
        }
    }

    @Override
    public int getAdStyle() {
        return R.mipmap.sceneadsdk_module_bingomobi_ad_tag;
    }

    @Override
    public String getTitle() {
        return data.getTitle();
    }

    @Override
    public String getDescription() {
        return data.getContent();
    }

    @Override
    public String getImageUrl() {
        return data.getIconUrl();
    }

    @Override
    public List<String> getImageUrls() {
        // Built once and cached in tags. Only the first entry of getImgUrls is used, and later
        // calls return the same list.
        if(tags == null) {
            tags = new ArrayList<>();
            String backupImageUrl = data.getImgUrls()[0];
            tags.add(backupImageUrl);
        }
        return tags;
    }

    @Override
    public String getIconUrl() {
        // Both branches give an empty string.
        return data.getInteractionType() == 1? "":"";
    }

    @Override
    public boolean isAvailable() {
       // Available only when the interaction type is 1.
       return data.getInteractionType() == 1;
    }

    @Override
    public String getAdId() {
        return data.getFrom();
    }

    @Override
    public String getAdUnitId() {
        return "bingomobi";
    }

    @Override
    public View getAdView() {
        return null;
    }


}
