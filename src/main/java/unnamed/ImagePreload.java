package unnamed;

import com.alibaba.fastjson.annotation.JSONField;
import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.syvetor.basis.utils.AppContext;

public class ImagePreload {
    @JSONField(name = "action")
    public String action;
    @JSONField(name = "img")
    public String img;
    @JSONField(name = "subImg")
    public String subImg;
    @JSONField(name = "erlouImgDispalyCondition")
    public int erlouImgDisplayCondition;
    @JSONField(name = "movieImg")
    public String movieImg;

    /**
     * Schedules image preloading on the UI thread
     */
    public void schedulePreload() {
        final ImagePreload self = this;
        ThreadHelper.runOnMainThread(() -> self.preloadImages());
    }

    /**
     * Preloads all image URLs
     */
    private void preloadImages() {
        RequestOptions options = new RequestOptions()
                .priority(Priority.IMMEDIATE)
                .diskCacheStrategy(DiskCacheStrategy.DATA);
        Glide.with(AppContext.getContext())
                .load(img)
                .apply(options)
                .preload();
        Glide.with(AppContext.getContext())
                .load(subImg)
                .apply(options)
                .preload();
        Glide.with(AppContext.getContext())
                .load(movieImg)
                .apply(options)
                .preload();
    }

    public static class ExtraInfo extends com.telmeno.core.base.common.BaseMessage {
    }
}
