/*
 * Decides, from the APK's distribution channel, the build brand in AppConfig and the device
 * manufacturer, which channel group the app belongs to and whether the VIP gift may be shown.
 * Every channel test asks ApkChannelReader afresh and compares the answer with constants produced
 * by StringDecoder, so each call decodes its constants again. The only shared state is the static
 * blockedChannels list, filled once when the class loads. isBlockedChannel chains a lookup in that
 * list with five group tests, while canShowVipGift requires brand, DeviceConfig running state,
 * group 2 membership and manufacturer together.
 */
package unnamed;

import android.content.Context;
import android.os.Build;

import com.syvetor.basis.utils.AppContext;
import com.syvetor.basis.utils.DeviceConfig;
import com.syvetor.basis.utils.LogUtils;
import com.syvetor.vipgift.StringDecoder;

import java.util.ArrayList;
import java.util.List;

public class ChannelChecker {

    /**
     * Decoded once at class initialization and then fixed; isPrimaryChannel and
     * getChannelCandidates both read it.
     */
    public static final String primaryChannel = StringDecoder.decode(new byte[]{},
            new byte[]{});
    /**
     * Decoded once at class initialization; only isSecondaryChannel reads it.
     */
    public static final String secondaryChannel = StringDecoder.decode(new byte[]{},
            new byte[]{});

    /**
     * Must be declared above the static block: Java runs static initializers in source order, so a
     * later declaration would leave the list null when the block calls add.
     */
    private static final List<String> blockedChannels = new ArrayList<>();


    static {
        // Twelve decoded channel names are added. isBlockedChannel only calls contains on the
        // list, so their order has no effect and a repeated entry is harmless.
        blockedChannels.add(StringDecoder.decode(new byte[]{},
                new byte[]{}));
        blockedChannels.add(StringDecoder.decode(new byte[]{},
                new byte[]{}));
        blockedChannels.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
        blockedChannels.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
        blockedChannels.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
        blockedChannels.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
        blockedChannels.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
        blockedChannels.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
        blockedChannels.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
        blockedChannels.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
        blockedChannels.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
        blockedChannels.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public static boolean isPrimaryChannel(Context context) {
        // The channel is the receiver of equals, so a null channel here throws a
        // NullPointerException.
        String channel = ApkChannelReader.getChannel(context);
        if (channel.equals(primaryChannel)) return true;
        return false;
    }

    public static boolean isSecondaryChannel(Context context) {
        String channel = ApkChannelReader.getChannel(context);
        // The constant is the receiver and the channel is the argument, so a null channel is
        // compared as an argument instead of having equals called on it.
        if (secondaryChannel.equals(channel)) return true;
        return false;
    }

    public static boolean isBlockedChannel(Context context) {
        // ArrayList.contains compares with equals, so only an exact, case-sensitive match counts,
        // and a null channel simply returns false.
        String channel = ApkChannelReader.getChannel(context);
        if (blockedChannels.contains(channel)) {
            return true;
        }
        // The groups are tried in the order 1, 2, 3, 5, 4, and the first true result returns.
        // Later groups then neither run nor write their log line, and each group reads the channel
        // again, so one call can read it up to six times.
        if (isBlockedChannelGroup1(context)) {
            return true;
        }
        if (isBlockedChannelGroup2(context)) {
            return true;
        }
        if (isBlockedChannelGroup3(context)) {
            return true;
        }
        if (isBlockedChannelGroup5(context)) {
            return true;
        }
        if (isBlockedChannelGroup4(context)) {
            return true;
        }
        return false;
    }

    public static boolean isBlockedChannelGroup1(Context context) {
        // The channel is read again here because each group method can also be called on its own.
        String channel = ApkChannelReader.getChannel(context);
        // The or-chain stops at the first equal constant, so constants after a match are never
        // decoded. Each comparison is exact and case-sensitive.
        if (channel.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))
                || channel.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))
                || channel.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))
                || channel.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))
                || channel.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))
                || channel.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))
                || channel.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))
                || channel.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            // Written only on a match: a decoded tag, then a decoded prefix joined with the
            // matched channel.
            LogUtils.log(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{})
                    + channel);
            return true;
        }
        return false;
    }

    public static boolean isBlockedChannelGroup2(Context context) {
        // Same shape as group 1, with its own eight constants. canShowVipGift also calls this test
        // directly.
        String channel = ApkChannelReader.getChannel(context);
        if (channel.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))
                || channel.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))
                || channel.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))
                || channel.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))
                || channel.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))
                || channel.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))
                || channel.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))
                || channel.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            LogUtils.log(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + channel);
            return true;
        }
        return false;
    }

    public static boolean isBlockedChannelGroup3(Context context) {
        // Same shape as group 1, with its own eight constants and log text.
        String channel = ApkChannelReader.getChannel(context);
        if (channel.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))
                || channel.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))
                || channel.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))
                || channel.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))
                || channel.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))
                || channel.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))
                || channel.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))
                || channel.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            LogUtils.log(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + channel);
            return true;
        }
        return false;
    }

    public static boolean isBlockedChannelGroup4(Context context) {
        // Same shape as group 1. isBlockedChannel tests this group last, after group 5.
        String channel = ApkChannelReader.getChannel(context);
        if (channel.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))
                || channel.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))
                || channel.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))
                || channel.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))
                || channel.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))
                || channel.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))
                || channel.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))
                || channel.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            LogUtils.log(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + channel);
            return true;
        }
        return false;
    }

    public static boolean isBlockedChannelGroup5(Context context) {
        // Same shape as group 1. isBlockedChannel tests this group before group 4.
        String channel = ApkChannelReader.getChannel(context);
        if (channel.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))
                || channel.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))
                || channel.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))
                || channel.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))
                || channel.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))
                || channel.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))
                || channel.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))
                || channel.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            LogUtils.log(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + channel);
            return true;
        }
        return false;
    }

    public static String getChannelLabel(Context context) {
        // The context parameter is never used, so the result depends only on AppConfig.BRAND. The
        // constant is the receiver of equals, so a null brand matches nothing and falls through to
        // the default.
        String brand = AppConfig.BRAND;
        if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(brand)) {
            return StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(brand)) {
            return StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(brand)) {
            return StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(brand)) {
            return StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(brand)) {
            return StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(brand)) {
            return StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(brand)) {
            return StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        // Returned when none of the seven brand constants matches.
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    public static String getBrandLabel() {
        // Compares the brand against seven constants and returns the text paired with the first
        // match. The structure matches getChannelLabel, but the returned strings are a separate
        // set.
        String brand = AppConfig.BRAND;
        if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(brand)) {
            return StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(brand)) {
            return StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(brand)) {
            return StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(brand)) {
            return StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(brand)) {
            return StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(brand)) {
            return StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(brand)) {
            return StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    public static boolean canShowVipGift(Context context) {
        // Read once, so the log line and the decision see the same running state.
        boolean isRunning = DeviceConfig.getInstance().isRunning();
        // The log evaluates isSupportedBrand, isBlockedChannelGroup2 and isTargetManufacturer, and
        // the condition below evaluates them again. When the channel is in group 2, that group
        // therefore logs its match twice per call.
        LogUtils.log(StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{})
                        + isSupportedBrand() + StringDecoder.decode(new byte[]{}, new byte[]{})
                        + isRunning
                        + StringDecoder.decode(new byte[]{},
                        new byte[]{})
                        + isBlockedChannelGroup2(context)
                        + StringDecoder.decode(new byte[]{}, new byte[]{})
                        + isTargetManufacturer());
        // Short-circuit order: an unsupported brand skips the channel and manufacturer checks.
        // Example: a supported brand, running true and a group 2 channel still give false when
        // Build.MANUFACTURER differs from the expected value.
        if (isSupportedBrand() && isRunning && isBlockedChannelGroup2(context) && isTargetManufacturer()) {
            return true;
        }
        return false;
    }

    public static boolean isSupportedBrand() {
        // True when the brand equals any of four decoded constants; a null brand returns false
        // because the constants are the receivers.
        String brand = AppConfig.BRAND;
        if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(brand)) {
            return true;
        }
        if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(brand)) {
            return true;
        }
        if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(brand)) {
            return true;
        }
        if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(brand)) {
            return true;
        }
        return false;
    }

    public static boolean isTargetManufacturer() {
        // An exact, case-sensitive comparison with the platform manufacturer string, so a value
        // that differs only in letter case does not match.
        String manufacturer = Build.MANUFACTURER;
        if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(manufacturer)) {
            return true;
        }
        return false;
    }

    /**
     * 渠道号候选
     */
    public static List<String> getChannelCandidates() {
        // A new list is built on every call, holding the brand label first and the primary channel
        // second. When the two are equal the list holds the same value twice. The label is looked
        // up with the global AppContext rather than with a caller-supplied context.
        List<String> candidates = new ArrayList();
        candidates.add(getChannelLabel(AppContext.getContext()));
        candidates.add(primaryChannel);
        return candidates;
    }


}
