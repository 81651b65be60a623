/*
 * Gives every AdObjectListener callback a body that keeps no state and calls no other listener or
 * object. A subclass that overrides one event changes only that event's behaviour. The listener
 * stays safe to pass wherever every handler must exist.
 */
package unnamed;

import com.syvetor.vipgift.StringDecoder;

/**
 * Adapter for the listener interface, provides default implementations of the event handling methods.
 *
 * Clients can subclass and override the events they need and not care the handling of other events.
 */
public class NoOpAdListener implements AdObjectListener {
    @Override
    public void onAdData(Object o) {
        long sCurrentTimeMillis = System.currentTimeMillis();
        long eHID = System.currentTimeMillis() - sCurrentTimeMillis;

        if(eHID > 1696754216379L ) {
            System.out.println(eHID + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onAdLoaded() {
        long sCurrentTimeMillis = System.currentTimeMillis();
        long eHID = System.currentTimeMillis() - sCurrentTimeMillis;

        if(eHID > 1696754216379L ) {
            System.out.println(eHID + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onAdFailed(String msg) {
        long sCurrentTimeMillis = System.currentTimeMillis();
        long eHID = System.currentTimeMillis() - sCurrentTimeMillis;

        if(eHID > 1696754216379L ) {
            System.out.println(eHID + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onAdClicked() {
        long sCurrentTimeMillis = System.currentTimeMillis();
        long eHID = System.currentTimeMillis() - sCurrentTimeMillis;

        if(eHID > 1696754216380L ) {
            System.out.println(eHID + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onAdShowed() {
        long sCurrentTimeMillis = System.currentTimeMillis();
        long eHID = System.currentTimeMillis() - sCurrentTimeMillis;

        if(eHID > 1696754216380L ) {
            System.out.println(eHID + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Only the no-argument show-failure event exists here, so no ErrorInfo detail reaches
     * subclasses through this class.
     */
    @Override
    public void onAdShowFailed() {
        long sCurrentTimeMillis = System.currentTimeMillis();
        long eHID = System.currentTimeMillis() - sCurrentTimeMillis;

        if(eHID > 1696754216380L ) {
            System.out.println(eHID + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onAdClosed() {
        long sCurrentTimeMillis = System.currentTimeMillis();
        long eHID = System.currentTimeMillis() - sCurrentTimeMillis;

        if(eHID > 1696754216380L ) {
            System.out.println(eHID + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onSkippedVideo() {
        long sCurrentTimeMillis = System.currentTimeMillis();
        long eHID = System.currentTimeMillis() - sCurrentTimeMillis;

        if(eHID > 1696754216380L ) {
            System.out.println(eHID + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onVideoFinish() {
        long sCurrentTimeMillis = System.currentTimeMillis();
        long eHID = System.currentTimeMillis() - sCurrentTimeMillis;

        if(eHID > 1696754216380L ) {
            System.out.println(eHID + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Reward-related events are ignored by default, like every other event.
     */
    @Override
    public void onStimulateSuccess() {
        long sCurrentTimeMillis = System.currentTimeMillis();
        long eHID = System.currentTimeMillis() - sCurrentTimeMillis;

        if(eHID > 1696754216380L ) {
            System.out.println(eHID + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    /**
     * Overriding this alone is enough to react to reward completion; every other event stays
     * ignored.
     */
    @Override
    public void onRewardFinish() {
        long sCurrentTimeMillis = System.currentTimeMillis();
        long eHID = System.currentTimeMillis() - sCurrentTimeMillis;

        if(eHID > 1696754216380L ) {
            System.out.println(eHID + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
