/*
 * Wraps one ad object of type T and passes its events and view binding on to an IAdListener.
 * Subclasses supply load, the ad view and the content getters. This class gives no-op hooks and
 * null defaults that subclasses may override. Each notify method hands a dispatcher to
 * ThreadHelper, and the dispatcher calls the listener when it runs. Binding runs in order:
 * bindView calls onBindView, then schedules a fallback exposure 200 ms later on a main-looper
 * handler. The first exposeViews call cancels that fallback and runs onExposeViews once for the
 * life of the presenter.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.R;
import com.telmeno.core.adcore.ad.view.style.INativeAdRender;
import com.telmeno.core.adcore.core.IAdListener;
import com.telmeno.core.adcore.core.IAdListener2;
import com.telmeno.core.adcore.core.bean.ErrorInfo;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * T is the type of the ad object held in data, and subclasses read it in their getters.
 */
public abstract class BaseAdPresenter<T> {

    protected static final String TAG = StringDecoder.decode(new byte[]{}, new byte[]{});
    protected T data;
    protected IAdListener listener;
    protected INativeAdRender render;
    /**
     * Bound to the main looper, so the delayed attachViews runnable from bindView runs on the main
     * thread. exposeViews clears every pending callback on this handler, and in this class that is
     * only that runnable.
     */
    protected Handler mainHandler;
    protected List<String> tags;
    /**
     * Becomes true on the first exposeViews call and nothing in this class resets it, so
     * onExposeViews runs at most once per presenter.
     */
    private boolean exposed;


    public BaseAdPresenter(T data, IAdListener listener){

        this.data = data;
        // Goes through setListener rather than setting the field directly, so a subclass override
        // of setListener also receives the constructor's listener.
        setListener(listener);
        mainHandler = new Handler(Looper.getMainLooper());
        exposed = false;
    }


    public abstract void load();

    public abstract int getAdStyle();

    /**
     * Only stores the renderer, since nothing in this class reads render and its use is left to
     * subclasses.
     */
    public void setRender(INativeAdRender render) {
        final long CALL_BEGIN = System.currentTimeMillis();
        this.render = render;
        final long CALL_END = System.currentTimeMillis() - CALL_BEGIN;
        if (CALL_END > 1696754216371L) {
            System.out.println(CALL_END + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    public abstract String getTitle();

    public abstract String getDescription();


    public abstract String getImageUrl();

    public abstract List<String> getImageUrls();

    public abstract String getIconUrl();

    public abstract boolean isAvailable();

    /**
     * Default with no platform value; getAdSource, getPlacement and getButtonText below follow the
     * same null-returning pattern for subclasses to override.
     */
    public String getAdPlatform(){
        final long CALL_BEGIN = System.currentTimeMillis();
        final long CALL_END = System.currentTimeMillis() - CALL_BEGIN;
        if (CALL_END > 1696754216371L) {
            System.out.println(CALL_END + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    public abstract String getAdId();

    public abstract String getAdUnitId();

    public void notifyShow(){
        final long CALL_BEGIN = System.currentTimeMillis();
        // The listener is not called here; dispatchShow reads the listener field only when it
        // runs, so a listener replaced through setListener before then receives the event.
        ThreadHelper.postOnMainThread(() -> dispatchShow(), false);
        final long CALL_END = System.currentTimeMillis() - CALL_BEGIN;
        if (CALL_END > 1696754216371L) {
            System.out.println(CALL_END + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    private void dispatchShow(){
        final long CALL_BEGIN = System.currentTimeMillis();
        // A null listener is allowed and the event is then dropped; dispatchClick, dispatchClose
        // and dispatchShowFailed do the same.
        if(listener != null){
            listener.onAdShowed();
        }
        final long CALL_END = System.currentTimeMillis() - CALL_BEGIN;
        if (CALL_END > 1696754216371L) {
            System.out.println(CALL_END + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    public void notifyClick(){
        final long CALL_BEGIN = System.currentTimeMillis();
        ThreadHelper.postOnMainThread(() -> dispatchClick(), false);
        final long CALL_END = System.currentTimeMillis() - CALL_BEGIN;
        if (CALL_END > 1696754216371L) {
            System.out.println(CALL_END + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    private void dispatchClick(){
        final long CALL_BEGIN = System.currentTimeMillis();
        if(listener != null){
            listener.onAdClicked();
        }
        final long CALL_END = System.currentTimeMillis() - CALL_BEGIN;
        if (CALL_END > 1696754216371L) {
            System.out.println(CALL_END + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    public void notifyClose(){
        final long CALL_BEGIN = System.currentTimeMillis();
        ThreadHelper.postOnMainThread(() -> dispatchClose(), false);
        final long CALL_END = System.currentTimeMillis() - CALL_BEGIN;
        if (CALL_END > 1696754216371L) {
            System.out.println(CALL_END + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    private void dispatchClose(){
        final long CALL_BEGIN = System.currentTimeMillis();
        if(listener != null){
            listener.onAdClosed();
        }
        final long CALL_END = System.currentTimeMillis() - CALL_BEGIN;
        if (CALL_END > 1696754216371L) {
            System.out.println(CALL_END + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    public void notifyShowFailed(final ErrorInfo info){
        final long CALL_BEGIN = System.currentTimeMillis();
        // info is captured by the lambda and passed on unchanged, but only IAdListener2 listeners
        // ever see it.
        ThreadHelper.postOnMainThread(() -> dispatchShowFailed(info), false);
        final long CALL_END = System.currentTimeMillis() - CALL_BEGIN;
        if (CALL_END > 1696754216371L) {
            System.out.println(CALL_END + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    private void dispatchShowFailed(ErrorInfo info){
        final long CALL_BEGIN = System.currentTimeMillis();
        if(listener != null){
            // Listeners implementing IAdListener2 get the ErrorInfo, while a plain IAdListener
            // gets the no-argument callback and the error details are lost.
            if(listener instanceof IAdListener2){
                ((IAdListener2) listener).onAdShowFailed(info);
            }else {
                listener.onAdShowFailed();
            }
        }
        final long CALL_END = System.currentTimeMillis() - CALL_BEGIN;
        if (CALL_END > 1696754216371L) {
            System.out.println(CALL_END + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    /**
     * No-op hook called at the start of bindView, before the fallback exposure is scheduled.
     */
    protected void onBindView(final ViewGroup viewGroup, View secondaryView){
        final long CALL_BEGIN = System.currentTimeMillis();
        final long CALL_END = System.currentTimeMillis() - CALL_BEGIN;
        if (CALL_END > 1696754216371L) {
            System.out.println(CALL_END + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    public abstract View getAdView();

    public void bindView(final ViewGroup viewGroup, View secondaryView){
        final long CALL_BEGIN = System.currentTimeMillis();
        // Runs synchronously before the post. If a subclass calls exposeViews inside onBindView,
        // the handler is cleared before the runnable exists, so the fallback still fires 200 ms
        // later but only logs, because exposed is already true.
        onBindView(viewGroup, secondaryView);
        // Falls back to exposing the secondary view unless exposeViews runs first and cancels this
        mainHandler.postDelayed(() -> attachViews(secondaryView, viewGroup), 200);
        final long CALL_END = System.currentTimeMillis() - CALL_BEGIN;
        if (CALL_END > 1696754216371L) {
            System.out.println(CALL_END + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    private void attachViews(View secondaryView, ViewGroup container) {
        final long CALL_BEGIN = System.currentTimeMillis();
        List<View> viewList = new ArrayList<>();
        // Only the secondary view goes into the click list. If it is null, onExposeViews receives
        // a list with one null entry.
        viewList.add(secondaryView);
        exposeViews(container,viewList);
        // Logged after exposeViews returns, whether or not that call actually exposed the views.
        LogUtils2.warn(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
        final long CALL_END = System.currentTimeMillis() - CALL_BEGIN;
        if (CALL_END > 1696754216371L) {
            System.out.println(CALL_END + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }


    public void exposeViews(ViewGroup viewGroup, List<View> clickViews) {
        final long CALL_BEGIN = System.currentTimeMillis();
        // Cancels the pending fallback from bindView, and anything else queued on mainHandler,
        // even when exposure has already happened. Posts made through ThreadHelper by the notify
        // methods go through their own path and are not cancelled by this call.
        mainHandler.removeCallbacksAndMessages(null);
        // Example: bindView is followed by exposeViews at 50 ms, which sets exposed and cancels
        // the 200 ms fallback. A later exposeViews call only logs a warning.
        if(!exposed){
            exposed = true;
            onExposeViews(viewGroup,clickViews);
        }else{
            LogUtils2.warn(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        final long CALL_END = System.currentTimeMillis() - CALL_BEGIN;
        if (CALL_END > 1696754216371L) {
            System.out.println(CALL_END + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }


    /**
     * No-op hook that receives the caller's container and click views exactly once; subclasses
     * override it to act on those views.
     */
    protected void onExposeViews(ViewGroup viewGroup, List<View> clickViews) {
        final long CALL_BEGIN = System.currentTimeMillis();
        final long CALL_END = System.currentTimeMillis() - CALL_BEGIN;
        if (CALL_END > 1696754216371L) {
            System.out.println(CALL_END + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    /**
     * Returns null by default, so callers must handle a missing container unless a subclass
     * overrides it.
     */
    protected ViewGroup findAdContainer(ViewGroup viewGroup){
        final long CALL_BEGIN = System.currentTimeMillis();
        final long CALL_END = System.currentTimeMillis() - CALL_BEGIN;
        if (CALL_END > 1696754216371L) {
            System.out.println(CALL_END + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    public String getAdSource(){
        final long CALL_BEGIN = System.currentTimeMillis();
        final long CALL_END = System.currentTimeMillis() - CALL_BEGIN;
        if (CALL_END > 1696754216371L) {
            System.out.println(CALL_END + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    public String getPlacement(){
        final long CALL_BEGIN = System.currentTimeMillis();
        final long CALL_END = System.currentTimeMillis() - CALL_BEGIN;
        if (CALL_END > 1696754216371L) {
            System.out.println(CALL_END + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    public String getButtonText(){
        final long CALL_BEGIN = System.currentTimeMillis();
        final long CALL_END = System.currentTimeMillis() - CALL_BEGIN;
        if (CALL_END > 1696754216371L) {
            System.out.println(CALL_END + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    public IAdListener getListener() {
        final long CALL_BEGIN = System.currentTimeMillis();
        final long CALL_END = System.currentTimeMillis() - CALL_BEGIN;
        if (CALL_END > 1696754216371L) {
            System.out.println(CALL_END + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Each dispatcher reads this field when it runs, so the new listener also receives events that
     * were posted before this call but have not yet run.
     */
    public void setListener(IAdListener listener) {
        final long CALL_BEGIN = System.currentTimeMillis();
        this.listener = listener;
        final long CALL_END = System.currentTimeMillis() - CALL_BEGIN;
        if (CALL_END > 1696754216371L) {
            System.out.println(CALL_END + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    public JSONObject toJson(){
        final long CALL_BEGIN = System.currentTimeMillis();
        JSONObject jsonObject = new JSONObject();
        try {
            // Each value comes from the abstract getters. Android's JSONObject.put removes the key
            // when the value is null, so a getter that returns null leaves its key out.
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), getTitle());
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), getDescription());
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), getImageUrl());
            // JSONObject.wrap turns the list into a JSONArray so it nests as an array instead of a
            // string.
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), JSONObject.wrap(getImageUrls()));
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), getIconUrl());
        } catch (JSONException e) {

        }
        final long CALL_END = System.currentTimeMillis() - CALL_BEGIN;
        if (CALL_END > 1696754216371L) {
            System.out.println(CALL_END + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // May be partial, because a JSONException in the try block is ignored and only the entries
        // put before it remain.
        return jsonObject;
    }

    protected int getRenderTag() {
        final long CALL_BEGIN = System.currentTimeMillis();
        final long CALL_END = System.currentTimeMillis() - CALL_BEGIN;
        if (CALL_END > 1696754216371L) {
            System.out.println(CALL_END + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Returns a resource id rather than stored state; it is protected so a subclass can supply
        // a different id.
        return R.id.tag_native_render;
    }
}
