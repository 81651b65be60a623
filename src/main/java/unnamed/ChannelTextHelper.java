/*
 * Fills channel and app-name placeholders in UI text and maps numeric channel codes from
 * AdSdkManager to display texts. getChannel resolves the channel text and stores it in
 * cachedChannel. replacePlaceholders and replaceTextPlaceholders then substitute that text for
 * every match of placeholderPattern. replacePackageName works the same way with the app name kept
 * in cachedPackageName. The patterns and range texts are assigned in the static block during class
 * initialization, so they are set before any method uses them.
 */
package unnamed;

import com.syvetor.basis.utils.PackageUtils;
import android.content.Context;
import android.text.TextUtils;
import android.widget.TextView;

import com.blankj.utilcode.util.StringUtils;
import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.adcore.core.AdSdkManager;

public class ChannelTextHelper {
    /**
     * replaceAll reads this as a regular expression, and every match in a text is replaced with
     * the channel text from getChannel.
     */
    public static final String placeholderPattern;
    /**
     * Regular expression whose matches replacePackageName swaps for the cached app name.
     */
    public static final String packagePlaceholderPattern;
    /**
     * Filled on first use by replacePackageName; an empty value is looked up again on the next
     * call.
     */
    private static String cachedPackageName;
    /**
     * Written by getChannel; only a non-empty value counts as cached, so an empty result is
     * recomputed on each call.
     */
    public static String cachedChannel;
    /**
     * Display texts that mapChannelCode returns for codes in its ranges; range1499Text covers -1
     * to 1499 and range14000Text covers 14000 to 14499.
     */
    public static String range15100Text;
    public static String range14000Text;
    public static String range15000Text;
    public static String range1499Text;
    public static String range17400Text;

    public static void replaceTextPlaceholders(final TextView textView) {
        long startTime = System.currentTimeMillis();
        if (textView == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1696754216565L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        final CharSequence text = textView.getText();
        // Only a plain String is rewritten; text held as a Spanned or other CharSequence is left
        // as it is.
        if (text instanceof String) {
            // The channel text is passed unquoted as the replacement, so replaceAll reads any '$'
            // or '\' in it as a group reference or escape.
            textView.setText(((String)text).replaceAll(ChannelTextHelper.placeholderPattern, getChannel()));
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1696754216565L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static String replacePlaceholders(final String text) {
        long startTime = System.currentTimeMillis();
        // TextUtils.isEmpty covers null too, so null and "" come back unchanged.
        if (TextUtils.isEmpty(text)) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1696754216565L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return text;
        }
        String s = text.replaceAll(ChannelTextHelper.placeholderPattern, getChannel());
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1696754216565L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return s;
    }

    // Resolved once and cached; the SDK-provided name wins over the defaults
    public static String getChannel() {
        long startTime = System.currentTimeMillis();
        if (!TextUtils.isEmpty(ChannelTextHelper.cachedChannel)) {
            String cached = ChannelTextHelper.cachedChannel;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1696754216565L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return cached;
        }
        // The raw channel is consulted only when the SDK params give no channel name.
        String channel = AdSdkManager.getChannel();
        String result = StringDecoder.decode(new byte[]{}, new byte[]{});
        String channelName;
        // Null params count the same as an empty channel name.
        if (AdSdkManager.getParams() != null) {
            channelName = AdSdkManager.getParams().getChannelName();
        } else {
            channelName = "";
        }
        if (!TextUtils.isEmpty(channelName)) {
            result = channelName;
        } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(channel)) {
            result = StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        // Stored even when the params were null, so a channel name that arrives later is not seen
        // once a non-empty result is cached.
        ChannelTextHelper.cachedChannel = result;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1696754216565L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }


    public static String replacePackageName(final Context context, final String text) {
        long startTime = System.currentTimeMillis();
        // A null context or empty text returns the input unchanged, without touching the cache.
        if (context == null || TextUtils.isEmpty(text)) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1696754216565L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return text;
        }
        if (TextUtils.isEmpty(ChannelTextHelper.cachedPackageName)) {
            // Looks up the app name for this context's own package once; the same name is then
            // used for every later context passed in.
            ChannelTextHelper.cachedPackageName = PackageUtils.getAppName(context, context.getPackageName());
        }
        String s = text.replaceAll(ChannelTextHelper.packagePlaceholderPattern, ChannelTextHelper.cachedPackageName);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1696754216565L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return s;
    }

    // Numeric channel codes are mapped to a text by range; anything else is returned unchanged
    public static String mapChannelCode(String channel) {
        long startTime = System.currentTimeMillis();
        // Blank or null input skips parsing. Integer.parseInt does not trim, so " 15050" fails to
        // parse: its stack trace is printed and the input is returned as is.
        if (!StringUtils.isTrimEmpty(channel)) {
            try {
                int code = Integer.parseInt(channel);
                // The five ranges do not overlap, so their order does not change the result.
                // Example: "15050" falls in 15000–15099 and yields range15000Text, while "16000"
                // or "-2" matches no range and is returned unchanged.
                if (14000 <= code && code <= 14499) {
                    channel = ChannelTextHelper.range14000Text;
                } else if (15100 <= code && code <= 15999) {
                    channel = ChannelTextHelper.range15100Text;
                } else if (-1 <= code && code <= 1499) {
                    channel = ChannelTextHelper.range1499Text;
                } else if (15000 <= code && code <= 15099) {
                    channel = ChannelTextHelper.range15000Text;
                } else if (17400 <= code && code <= 17499) {
                    channel = ChannelTextHelper.range17400Text;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1696754216565L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return channel;
    }

    public static boolean isSpecialChannel() {
        long startTime = System.currentTimeMillis();
        int channelInt;
        try {
            // Integer.valueOf throws NumberFormatException for null as well as for non-numeric
            // text, so both give false.
            channelInt = Integer.valueOf(AdSdkManager.getChannel());
        } catch (NumberFormatException e) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1696754216565L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        // Same 14000–14499 range that mapChannelCode maps to range14000Text; change both together.
        boolean special = 14000 <= channelInt && channelInt <= 14499;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1696754216565L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return special;
    }

    static {
        // Runs at class initialization, before any static method can read these fields.
        placeholderPattern = StringDecoder.decode(new byte[]{}, new byte[]{});
        packagePlaceholderPattern = StringDecoder.decode(new byte[]{}, new byte[]{});
        ChannelTextHelper.range15100Text = StringDecoder.decode(new byte[]{}, new byte[]{});
        ChannelTextHelper.range14000Text = StringDecoder.decode(new byte[]{}, new byte[]{});
        ChannelTextHelper.range15000Text = StringDecoder.decode(new byte[]{}, new byte[]{});
        ChannelTextHelper.range1499Text = StringDecoder.decode(new byte[]{}, new byte[]{});
        ChannelTextHelper.range17400Text = StringDecoder.decode(new byte[]{}, new byte[]{});
    }
}
