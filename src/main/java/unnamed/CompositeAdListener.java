/*
 * Fans each ad event out to an optional primary listener first and then to every non-null entry of
 * a list, in iteration order. A null list or null entries are skipped, so either source may be
 * absent. Events that exist only on IAdListener2 (onStimulateFail, onAdExtraReward) reach only
 * listeners of that type. onAdShowFailed(ErrorInfo) falls back to the no-argument form for plain
 * IAdListener instances. No call is guarded, so an exception from one listener stops delivery to
 * every listener after it.
 */
package unnamed;

import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.adcore.core.IAdListener;
import com.telmeno.core.adcore.core.IAdListener2;
import com.telmeno.core.adcore.core.bean.ErrorInfo;

import java.util.List;

public class CompositeAdListener implements IAdListener2 {
    /**
     * Primary listener, always notified before the list; setListener can replace it at any time,
     * including with null.
     */
    private IAdListener listener;
    /**
     * The list reference is kept as passed, so entries the caller adds or removes later are seen
     * by the next dispatch. The for-each loops use its iterator, so changing the list from inside
     * a callback depends on how that iterator handles concurrent change.
     */
    private final List<IAdListener> listeners;

    /**
     * Swaps only the primary listener; the list is unaffected.
     */
    public void setListener(IAdListener listener) {
        long sCurrentTimeMillis = System.currentTimeMillis();
        this.listener = listener;
        long eHID = System.currentTimeMillis() - sCurrentTimeMillis;

        if(eHID > 1696754216379L ) {
            System.out.println(eHID + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * No primary listener; events go only to the list until setListener is called.
     */
    public CompositeAdListener(List<IAdListener> listeners) {
        this(null,listeners);
    }
    public CompositeAdListener(IAdListener listener, List<IAdListener> listeners) {
        this.listener = listener;
        this.listeners = listeners;
    }
    @Override
    public void onAdLoaded() {
        long sCurrentTimeMillis = System.currentTimeMillis();
        // Primary first, then the list: for listener A and list [B, null, C], the order is A, B,
        // C.
        if(listener!=null) {
            this.listener.onAdLoaded();
        }
        if(listeners!=null){
            for (IAdListener iin : listeners) {
                if (iin != null) {
                    iin.onAdLoaded();
                }
            }
        }
        long eHID = System.currentTimeMillis() - sCurrentTimeMillis;

        if(eHID > 1696754216379L ) {
            System.out.println(eHID + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onAdFailed(String errMsg) {
        long sCurrentTimeMillis = System.currentTimeMillis();
        if(listener!=null){
            this.listener.onAdFailed(errMsg);
        }
        if(listeners!=null){
            for (IAdListener iin : listeners) {
                if (iin != null) {
                    iin.onAdFailed(errMsg);
                }
            }
        }
        long eHID = System.currentTimeMillis() - sCurrentTimeMillis;

        if(eHID > 1696754216379L ) {
            System.out.println(eHID + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onAdClicked() {
        long sCurrentTimeMillis = System.currentTimeMillis();
        if(listener!=null) {
            this.listener.onAdClicked();
        }
        if(listeners!=null) {
            for (IAdListener iin : listeners) {
                if (iin != null) {
                    iin.onAdClicked();
                }
            }
        }
        long eHID = System.currentTimeMillis() - sCurrentTimeMillis;

        if(eHID > 1696754216379L ) {
            System.out.println(eHID + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onAdShowed() {
        long sCurrentTimeMillis = System.currentTimeMillis();
        if(listener!=null) {
            this.listener.onAdShowed();
        }
        if(listeners!=null) {
            for (IAdListener iin : listeners) {
                if (iin != null) {
                    iin.onAdShowed();
                }
            }
        }
        long eHID = System.currentTimeMillis() - sCurrentTimeMillis;

        if(eHID > 1696754216379L ) {
            System.out.println(eHID + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onAdShowFailed() {
        long sCurrentTimeMillis = System.currentTimeMillis();
        // The no-argument form is turned into an ErrorInfo with code -500 and an empty message,
        // then routed through onAdShowFailed(ErrorInfo). IAdListener2 listeners get that object,
        // and plain listeners get their own no-argument call exactly once.
        ErrorInfo errorInfo = new ErrorInfo();
        errorInfo.setCode(-500);
        errorInfo.setMessage("");
        onAdShowFailed(errorInfo);
        long eHID = System.currentTimeMillis() - sCurrentTimeMillis;

        if(eHID > 1696754216379L ) {
            System.out.println(eHID + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onAdClosed() {
        long sCurrentTimeMillis = System.currentTimeMillis();
        if(listener!=null) {
            this.listener.onAdClosed();
        }
        if(listeners!=null) {
            for (IAdListener iin : listeners) {
                if (iin != null) {
                    iin.onAdClosed();
                }
            }
        }
        long eHID = System.currentTimeMillis() - sCurrentTimeMillis;

        if(eHID > 1696754216379L ) {
            System.out.println(eHID + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onSkippedVideo() {
        long sCurrentTimeMillis = System.currentTimeMillis();
        if(listener!=null) {
            this.listener.onSkippedVideo();
        }
        if(listeners!=null) {
            for (IAdListener iin : listeners) {
                if (iin != null) {
                    iin.onSkippedVideo();
                }
            }
        }
        long eHID = System.currentTimeMillis() - sCurrentTimeMillis;

        if(eHID > 1696754216379L ) {
            System.out.println(eHID + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onVideoFinish() {
        long sCurrentTimeMillis = System.currentTimeMillis();
        if(listener!=null) {
            this.listener.onVideoFinish();
        }
        if(listeners!=null) {
            for (IAdListener iin : listeners) {
                if (iin != null) {
                    iin.onVideoFinish();
                }
            }
        }
        long eHID = System.currentTimeMillis() - sCurrentTimeMillis;

        if(eHID > 1696754216379L ) {
            System.out.println(eHID + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onStimulateSuccess() {
        long sCurrentTimeMillis = System.currentTimeMillis();
        if(listener!=null) {
            this.listener.onStimulateSuccess();
        }
        if(listeners!=null) {
            for (IAdListener iin : listeners) {
                if (iin != null) {
                    iin.onStimulateSuccess();
                }
            }
        }
        long eHID = System.currentTimeMillis() - sCurrentTimeMillis;

        if(eHID > 1696754216379L ) {
            System.out.println(eHID + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onStimulateFail(ErrorInfo errorInfo) {
        long sCurrentTimeMillis = System.currentTimeMillis();
        // The instanceof test is false for null, so plain IAdListener instances are silently
        // skipped for this event.
        if(listener!=null && listener instanceof IAdListener2) {
            IAdListener2 listener2 = (IAdListener2) this.listener;
            listener2.onStimulateFail(errorInfo);
        }
        if(listeners!=null) {
            for (IAdListener iin : listeners) {
                if (iin != null) {
                    if(iin instanceof IAdListener2) {
                        IAdListener2 listener2 = (IAdListener2)iin;
                        listener2.onStimulateFail(errorInfo);
                    }
                }
            }
        }
        long eHID = System.currentTimeMillis() - sCurrentTimeMillis;

        if(eHID > 1696754216379L ) {
            System.out.println(eHID + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onRewardFinish(){
        long sCurrentTimeMillis = System.currentTimeMillis();
        if(listener!=null) {
            this.listener.onRewardFinish();
        }
        if(listeners!=null) {
            for (IAdListener iin : listeners) {
                if (iin != null) {
                    iin.onRewardFinish();
                }
            }
        }
        long eHID = System.currentTimeMillis() - sCurrentTimeMillis;

        if(eHID > 1696754216379L ) {
            System.out.println(eHID + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onAdShowFailed(ErrorInfo errorInfo) {
        long sCurrentTimeMillis = System.currentTimeMillis();
        if(listener!=null) {
            // The richer ErrorInfo form is chosen whenever the listener supports it, so each
            // listener gets exactly one show-failed call.
            if(listener instanceof IAdListener2) {
                ((IAdListener2) listener).onAdShowFailed(errorInfo);
            } else {
                this.listener.onAdShowFailed();
            }
        }
        if(listeners!=null) {
            for (IAdListener iin : listeners) {
                if (iin != null) {
                    if (iin instanceof IAdListener2) {
                        ((IAdListener2) iin).onAdShowFailed(errorInfo);
                    } else {
                        iin.onAdShowFailed();
                    }
                }
            }
        }
        long eHID = System.currentTimeMillis() - sCurrentTimeMillis;

        if(eHID > 1696754216379L ) {
            System.out.println(eHID + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onAdExtraReward(com.telmeno.core.adcore.core.bean.ExtraReward extraReward) {
        long sCurrentTimeMillis = System.currentTimeMillis();
        // As with onStimulateFail, the extra reward reaches only IAdListener2 listeners; others
        // receive nothing for this event.
        if(listener!=null&&listener instanceof IAdListener2) {
            IAdListener2 listener2 = (IAdListener2) listener;
            listener2.onAdExtraReward(extraReward);
        }
        if(listeners!=null) {
            for (IAdListener iin : listeners) {
                if (iin != null&&iin instanceof IAdListener2) {
                    IAdListener2 listener2 = (IAdListener2)iin;
                    listener2.onAdExtraReward(extraReward);
                }
            }
        }
        long eHID = System.currentTimeMillis() - sCurrentTimeMillis;

        if(eHID > 1696754216379L ) {
            System.out.println(eHID + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
