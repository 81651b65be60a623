/*
 * Wraps one AdWorker and relays its ad events to an optional primary listener and then to any
 * extra listeners added later, in the order they were added. The constructor builds one relay
 * listener and gives it to the AdWorker, so the worker's callbacks reach this class first and are
 * forwarded from here. start() and stop() set or clear a running flag and ask AdPreloadManager to
 * load this wrapper. When that manager reports failure, they fall back to loading directly on the
 * main thread. Most other methods just delegate to the worker.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.syvetor.basis.utils.LogUtils;
import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.adcore.ad.loader.AdLoader;
import com.telmeno.core.adcore.core.AdWorker;
import com.telmeno.core.adcore.core.AdWorkerParams;
import com.telmeno.core.adcore.core.IAdListener;
import com.telmeno.core.adcore.core.IAdListener2;
import com.telmeno.core.adcore.core.bean.ErrorInfo;
import com.telmeno.core.base.common.ad.SceneAdRequest;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class AdWrapper {

    /**
     * Assigned once at the end of the full constructor and never replaced; most public methods
     * below delegate to it.
     */
    private final AdWorker worker;
    /**
     * Extra listeners from addListener. The copy-on-write list lets the relay iterate while
     * another thread adds, without ConcurrentModificationException. Duplicates are kept, so a
     * listener added twice gets each event twice.
     */
    private final List<IAdListener2> listeners = new CopyOnWriteArrayList<>();
    /**
     * Primary listener; may be null. The relay reads this field at each event, so setListener
     * affects only later events.
     */
    private IAdListener2 listener;

    /**
     * Set only by start() and cleared only by stop(); load() and the ad callbacks leave it
     * unchanged.
     */
    private boolean running = false;

    public AdWrapper(Context context, SceneAdRequest adRequest){
        // Uses fresh default AdWorkerParams and no primary listener.
        this(context,adRequest,new AdWorkerParams(),null);
    }
    public AdWrapper(Context context, SceneAdRequest adRequest, AdWorkerParams workerParams){
        this(context,adRequest,workerParams,null);
    }

    /**
     * The relay is built before worker is assigned and reads worker only inside its callbacks. If
     * the AdWorker fired a callback during its own construction, worker would still be null there.
     */
    public AdWrapper(Context context, SceneAdRequest adRequest, AdWorkerParams workerParams, IAdListener2 listener){
        this.listener = listener;
        IAdListener2 listener2 = new IAdListener2() {
            @Override
            public void onAdLoaded() {
                // The log line is built from the worker's identifier, the same value getAdId
                // returns, before the event is forwarded.
                LogUtils.logd(StringDecoder.decode(new byte[]{}, new byte[]{}), worker.O() + StringDecoder.decode(new byte[]{}, new byte[]{}));
                if(AdWrapper.this.listener != null) AdWrapper.this.listener.onAdLoaded();
                // Iterates a snapshot of the copy-on-write list, so a listener added during this
                // dispatch does not get the current event.
                for(IAdListener adListener : listeners){
                    adListener.onAdLoaded();
                }
            }
            @Override
            public void onAdFailed(String msg) {
                LogUtils.logd(StringDecoder.decode(new byte[]{}, new byte[]{}), worker.O() + StringDecoder.decode(new byte[]{}, new byte[]{}));
                if(AdWrapper.this.listener != null) AdWrapper.this.listener.onAdFailed(msg);
                for(IAdListener adListener : listeners){
                    adListener.onAdFailed(msg);
                }
            }

            @Override
            public void onAdExtraReward(com.telmeno.core.adcore.core.bean.ExtraReward extraReward) {
            }

            @Override
            public void onAdClicked() {
                if(AdWrapper.this.listener != null) AdWrapper.this.listener.onAdClicked();
                for(IAdListener adListener : listeners){
                    adListener.onAdClicked();
                }
            }

            @Override
            public void onAdShowed() {
                if(AdWrapper.this.listener != null) AdWrapper.this.listener.onAdShowed();
                for(IAdListener adListener : listeners){
                    adListener.onAdShowed();
                }
            }

            @Override
            public void onAdShowFailed() {

            }

            @Override
            public void onAdShowFailed(ErrorInfo errorInfo) {
                if(AdWrapper.this.listener != null) AdWrapper.this.listener.onAdShowFailed(errorInfo);
                for(IAdListener2 adListener : listeners){
                    adListener.onAdShowFailed(errorInfo);
                }
            }
            @Override
            public void onAdClosed() {
                if(AdWrapper.this.listener != null) AdWrapper.this.listener.onAdClosed();
                for(IAdListener adListener : listeners){
                    adListener.onAdClosed();
                }
            }

            @Override
            public void onSkippedVideo() {
                if(AdWrapper.this.listener != null) AdWrapper.this.listener.onSkippedVideo();
                for(IAdListener adListener : listeners){
                    adListener.onSkippedVideo();
                }
            }

            @Override
            public void onVideoFinish() {
                if(AdWrapper.this.listener != null) AdWrapper.this.listener.onVideoFinish();
                for(IAdListener adListener : listeners){
                    adListener.onVideoFinish();
                }
            }

            @Override
            public void onStimulateSuccess() {
                if(AdWrapper.this.listener != null) AdWrapper.this.listener.onStimulateSuccess();
                for(IAdListener adListener : listeners){
                    adListener.onStimulateSuccess();
                }
            }

            @Override
            public void onStimulateFail(ErrorInfo errorInfo) {

            }

            @Override
            public void onRewardFinish() {
                if(AdWrapper.this.listener != null) AdWrapper.this.listener.onRewardFinish();
                for(IAdListener adListener : listeners){
                    adListener.onRewardFinish();
                }
            }
        };
        // The relay is handed only to this worker, so the wrapper's listeners hear only about this
        // worker's ad.
        worker = new AdWorker(context,adRequest, workerParams,listener2 );
    }

    public void addListener(IAdListener2 listener2){
        listeners.add(listener2);
    }

    /**
     * 是否已调用 {@link #start()} 且尚未调用 {@link #stop()}
     */
    public boolean isRunning() {
        return running;
    }

    public String getAdId(){
        return worker.O();
    }

    /**
     * Loads straight through the worker, bypassing AdPreloadManager and leaving running unchanged.
     */
    public void load() {
        worker.load();
    }

    /**
     * Marks running before asking AdPreloadManager to load this wrapper. The callback handles the
     * reported result: true only writes a log line, and false posts the worker's loadPushCacheSafe
     * to the main thread. A null result would throw NullPointerException when it is unboxed in the
     * if.
     */
    public void start() {
        running = true;
        LogUtils.logd(StringDecoder.decode(new byte[]{}, new byte[]{}), worker.O() + StringDecoder.decode(new byte[]{}, new byte[]{}));
        AdPreloadManager.getInstance().load(this, new ResultCallback<Boolean>() {
            @Override
            public void onResult(Boolean success) {
                if (success) {
                    LogUtils.logd(StringDecoder.decode(new byte[]{}, new byte[]{}), worker.O() + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    return;
                }
                LogUtils.logd(StringDecoder.decode(new byte[]{}, new byte[]{}), worker.O() + StringDecoder.decode(new byte[]{}, new byte[]{}));
                // runOnMainThread makes the fallback run on the main thread, whichever thread
                // delivered the result.
                ThreadHelper.runOnMainThread(worker::loadPushCacheSafe);
            }
        });
    }

    /**
     * Clears running, then makes the same AdPreloadManager call as start(). The only difference is
     * the fallback, which calls worker.load instead of loadPushCacheSafe.
     */
    public void stop() {
        running = false;
        LogUtils.logd(StringDecoder.decode(new byte[]{}, new byte[]{}), worker.O() + StringDecoder.decode(new byte[]{}, new byte[]{}));
        AdPreloadManager.getInstance().load(this, new ResultCallback<Boolean>() {
            @Override
            public void onResult(Boolean success) {
                if (success) {
                    LogUtils.logd(StringDecoder.decode(new byte[]{}, new byte[]{}), worker.O() + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    return;
                }
                LogUtils.logd(StringDecoder.decode(new byte[]{}, new byte[]{}), worker.O() + StringDecoder.decode(new byte[]{}, new byte[]{}));
                ThreadHelper.runOnMainThread(worker::load);
            }
        });
    }

    public AdWorkerParams getParams() {
        return worker.P();
    }

    /**
     * Replaces only the primary listener; listeners added through addListener keep receiving
     * events.
     */
    public void setListener(IAdListener2 iAdListener) {
        listener = iAdListener;
    }

    public void show(Activity activity) {
        worker.show(activity);
    }

    public void destroy() {
        worker.V();
    }

    public void trackGet(){
        worker.trackMGet();
    }

    public void trackPrepare(){
        worker.trackMPrepare();
    }

    public AdLoader getLoader(){
        return worker.N();
    }

    public void recycle(){
        worker.Q();
    }

    public com.telmeno.core.adcore.ad.data.b getData(){
        return worker.U();
    }
}
