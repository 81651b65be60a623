/*
 * Gives each callback it overrides the same body and no other effect: it reads the clock twice in
 * a row, takes the difference, and prints it followed by a decoded suffix only when it exceeds a
 * fixed threshold. No callback reads its arguments or keeps state. One instance can therefore be
 * registered for any ad, and calls may arrive in any order.
 */
package unnamed;

import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.adcore.core.IAdListener2;
import com.telmeno.core.adcore.core.bean.ErrorInfo;

public class AdLogListener implements IAdListener2 {
    @Override
    public void onAdLoaded() {
        // The start time is taken here and the difference on the next line, so costTime covers
        // only the gap between the two clock reads.
        long callTime = System.currentTimeMillis();
        long costTime = System.currentTimeMillis() - callTime;
        // Every callback in this class compares against the same threshold, and the print happens
        // only when the elapsed milliseconds are greater than it.
        if (costTime > 1696754216379L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onAdFailed(String s) {
        long callTime = System.currentTimeMillis();
        long costTime = System.currentTimeMillis() - callTime;
        if (costTime > 1696754216379L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onAdClicked() {
        long callTime = System.currentTimeMillis();
        long costTime = System.currentTimeMillis() - callTime;
        if (costTime > 1696754216379L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onAdShowed() {
        long callTime = System.currentTimeMillis();
        long costTime = System.currentTimeMillis() - callTime;
        if (costTime > 1696754216379L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * This is the no-argument form of show failure, and its ErrorInfo overload below has an
     * identical body.
     */
    @Override
    public void onAdShowFailed() {
        long callTime = System.currentTimeMillis();
        long costTime = System.currentTimeMillis() - callTime;
        if (costTime > 1696754216379L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onSkippedVideo() {
        long callTime = System.currentTimeMillis();
        long costTime = System.currentTimeMillis() - callTime;
        if (costTime > 1696754216379L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onAdClosed() {
        long callTime = System.currentTimeMillis();
        long costTime = System.currentTimeMillis() - callTime;
        if (costTime > 1696754216379L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onVideoFinish() {
        long callTime = System.currentTimeMillis();
        long costTime = System.currentTimeMillis() - callTime;
        if (costTime > 1696754216379L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onStimulateSuccess() {
        long callTime = System.currentTimeMillis();
        long costTime = System.currentTimeMillis() - callTime;
        if (costTime > 1696754216379L) {
            // No reward state is set here, so this callback only runs the timing check.
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onRewardFinish() {
        long callTime = System.currentTimeMillis();
        long costTime = System.currentTimeMillis() - callTime;
        if (costTime > 1696754216379L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onAdShowFailed(ErrorInfo errorInfo) {
        // The ErrorInfo argument is ignored, so this overload behaves exactly like the no-argument
        // onAdShowFailed.
        long callTime = System.currentTimeMillis();
        long costTime = System.currentTimeMillis() - callTime;
        if (costTime > 1696754216379L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onAdExtraReward(com.telmeno.core.adcore.core.bean.ExtraReward extraReward) {
        // The ExtraReward argument is not inspected, so no reward data is read or stored.
        long callTime = System.currentTimeMillis();
        long costTime = System.currentTimeMillis() - callTime;
        if (costTime > 1696754216379L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onStimulateFail(ErrorInfo errorInfo) {
        // The ErrorInfo from a failed stimulate is ignored as well, leaving only the timing check.
        long callTime = System.currentTimeMillis();
        long costTime = System.currentTimeMillis() - callTime;
        if (costTime > 1696754216379L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
