/*
 * Builds the link strings that the app hands to its navigation layer, plus a few helpers that
 * navigate directly. Most builders read the current base URL from
 * NetUtils.getBaseUrl(AppContext.getContext()) on every call, append a path fragment from one of
 * the static fields below plus any arguments, percent-encode that whole string with URLEncoder,
 * and put a decoded prefix in front, so the target travels as one encoded value after the prefix.
 * Several variants also append a second encoded copy of the full link. openIntPage and openWebPage
 * start ARouter routes with extras. getPrefixedUrl and the trigger methods use the base URL and
 * path unencoded. The only shared state is the set of static final strings, decoded once when the
 * class initializes.
 */
package unnamed;

import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;

import com.alibaba.android.arouter.launcher.ARouter;
import com.syvetor.basis.net.NetUtils;
import com.syvetor.basis.utils.AppContext;
import com.syvetor.basis.utils.WebNavigator;
import com.syvetor.vipgift.StringDecoder;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public class UrlBuilder {

    /**
     * Each fragment is decoded by StringDecoder once, in declaration order, during class
     * initialization; an exception thrown by decode here would reach callers as
     * ExceptionInInitializerError on first use of UrlBuilder. Fragments marked public are readable
     * outside the class, the rest are used only by the builders below.
     */
    public static final String entryParam = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String networkParam = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String logParam = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String spareParam = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Used by both getFeedUrl and getCollectUrl, which therefore build their links the same way.
     */
    private static final String feedParam = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String searchParam = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String historyParam = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String bannerParam = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String shareParam = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Shared by buildSignedUrl and buildSignedRequest, whose steps are the same apart from the
     * name of the number argument.
     */
    private static final String signParam = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String pageParam = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String infoParam = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String encodeParam = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String payParam = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Placed right after the base URL by both getParamsUrl and getGeoParamsUrl, ahead of their key
     * and value pairs.
     */
    private static final String paramsSeparator = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String commentParam = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String locationParam = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String orderParam = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String listParam = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String rankParam = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String tagParam = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String categoryParam = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String versionParam = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String updateParam = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String feedbackParam = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String accountParam = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String noticeParam = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String switchParam = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String profileParam = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String logoutParam = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String messageParam = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String submitParam = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String searchKeyParam = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String serverParam = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String tokenParam = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Serves two roles: getAvatarUrl appends it to the base URL, and isAvatarUrl searches for it
     * inside arbitrary input.
     */
    public static final String avatarParam = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String settingsParam = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String privacyParam = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String agreementParam = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String scopeParam = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String helpParam = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String pathPrefixParam = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String formatParam = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * The match is an exact, case-sensitive String.equals, so a base URL that differs from the
     * reference only by a trailing slash or letter case returns the second label.
     */
    public static String getNetworkType() {
        final String baseUrl = NetUtils.getBaseUrl(AppContext.getContext());
        final String prev = StringDecoder.decode(new byte[]{}, new byte[]{});
        if (baseUrl.equals(prev)) {
            return StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    /**
     * Re-evaluated on every call, so the returned label follows the connection state at that
     * moment rather than at class load.
     */
    public static String getNetworkStatus() {
        if (NetUtils.isConnected()) {
            return StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    /**
     * Single-argument URLEncoder.encode uses the platform default charset and turns ':' into %3A,
     * '/' into %2F and a space into '+', leaving letters, digits and ". - * _" unchanged; the
     * prefix itself is not encoded.
     */
    public static String getProfileUrl() {
        final String prefix = StringDecoder.decode(new byte[]{}, new byte[]{});
        return prefix + URLEncoder.encode(NetUtils.getBaseUrl(AppContext.getContext()) + profileParam);
    }

    public static String getOrderUrl() {
        return StringDecoder.decode(new byte[]{}, new byte[]{})
                + URLEncoder.encode(NetUtils.getBaseUrl(AppContext.getContext()) + orderParam);
    }

    /**
     * The log line and the return value hold the same encoded link; the message is written at
     * error level on every call, and the encoding is simply computed twice with identical input.
     */
    public static String logAndBuildUrl() {
        final String httpsPrefix = StringDecoder.decode(new byte[]{}, new byte[]{});
        final String rawUrl = NetUtils.getBaseUrl(AppContext.getContext()) + logParam;
        Log.e(
                StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}) + httpsPrefix + URLEncoder.encode(rawUrl)
        );
        return httpsPrefix + URLEncoder.encode(rawUrl);
    }

    public static String getShareUrl() {
        final String httpsPrefix = StringDecoder.decode(new byte[]{}, new byte[]{});
        return httpsPrefix + URLEncoder.encode(NetUtils.getBaseUrl(AppContext.getContext()) + shareParam);
    }

    /**
     * The page number is concatenated as decimal text before encoding; a negative page keeps its
     * '-', which URLEncoder leaves as is, so page -2 ends in "-2".
     */
    public static String getPageUrl(int page) {
        final String httpsPrefix = StringDecoder.decode(new byte[]{}, new byte[]{});
        final String pageSuffix = pageParam + StringDecoder.decode(new byte[]{}, new byte[]{}) + page;
        return httpsPrefix + URLEncoder.encode(NetUtils.getBaseUrl(AppContext.getContext()) + pageSuffix);
    }

    /**
     * The result holds the link twice: first the prefix followed by the encoded base and path,
     * then a decoded tail and an encoding of prefix plus path together, so the prefix appears once
     * raw and once percent-encoded.
     */
    public static String buildSignedUrl(int signId) {
        final String httpPrefix = StringDecoder.decode(new byte[]{}, new byte[]{});
        final String signedPath = NetUtils.getBaseUrl(AppContext.getContext()) + signParam
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + signId;
        // the tail repeats the whole unencoded link, prefix included, as one encoded value
        final String fullUrl = StringDecoder.decode(new byte[]{}, new byte[]{})
                + URLEncoder.encode(httpPrefix + signedPath);
        return httpPrefix + URLEncoder.encode(signedPath) + fullUrl;
    }

    /**
     * Assembles the same three-part shape as buildSignedUrl, with the number placed after
     * signParam and a decoded separator.
     */
    public static String buildSignedRequest(int userId) {
        final String httpPrefix = StringDecoder.decode(new byte[]{}, new byte[]{});
        final String signingPath = NetUtils.getBaseUrl(AppContext.getContext()) + signParam
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + userId;
        final String signedUrl = StringDecoder.decode(new byte[]{}, new byte[]{})
                + URLEncoder.encode(httpPrefix + signingPath);
        final String finalUrl = httpPrefix + URLEncoder.encode(signingPath) + signedUrl;
        return finalUrl;
    }

    public static String getFeedUrl() {
        final String httpsPrefix = StringDecoder.decode(new byte[]{}, new byte[]{});
        return httpsPrefix + URLEncoder.encode(NetUtils.getBaseUrl(AppContext.getContext()) + feedParam);
    }

    /**
     * Wraps the raw path from getInfoPath, so any change to that method changes this link too.
     */
    public static String getEncodedInfoUrl() {
        final String encodedPrefix = StringDecoder.decode(new byte[]{}, new byte[]{});
        return encodedPrefix + URLEncoder.encode(getInfoPath());
    }

    /**
     * Returns base plus fragment without encoding or prefix, for callers that need the plain
     * address.
     */
    public static String getInfoPath() {
        return NetUtils.getBaseUrl(AppContext.getContext()) + infoParam;
    }

    /**
     * Unlike the other builders this one names the charset explicitly, so an unknown charset name
     * throws UnsupportedEncodingException.
     */
    public static String getEncodedPath() {
        final String encodedPrefix = StringDecoder.decode(new byte[]{}, new byte[]{});
        String part2;
        try {
            part2 = URLEncoder.encode(NetUtils.getBaseUrl(AppContext.getContext()) + encodeParam,
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
        } catch (UnsupportedEncodingException e) {
            // On that failure the stack trace is printed and part2 stays null, and string
            // concatenation then renders it as the four characters "null" after the prefix.
            e.printStackTrace();
            part2 = null;
        }

        return encodedPrefix + part2;
    }

    public static String getPayUrl() {
        final String httpsPrefix = StringDecoder.decode(new byte[]{}, new byte[]{});
        // AppConfig.APP_PREFIX is appended raw and encoded together with the base URL and
        // payParam.
        final String payPath = payParam + AppConfig.APP_PREFIX;
        return httpsPrefix + URLEncoder.encode(NetUtils.getBaseUrl(AppContext.getContext()) + payPath);
    }

    /**
     * Does not read the base URL at all; the encoded part is a decoded head, AppConfig.APP_PREFIX
     * and a decoded tail, so it does not follow base URL changes.
     */
    public static String getAppUrl() {
        final String httpsPrefix = StringDecoder.decode(new byte[]{}, new byte[]{});
        final String pathHead = StringDecoder.decode(new byte[]{}, new byte[]{});
        return httpsPrefix + URLEncoder.encode(pathHead + AppConfig.APP_PREFIX
                + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public static String getCommentUrl() {
        final String httpsPrefix = StringDecoder.decode(new byte[]{}, new byte[]{});
        return httpsPrefix + URLEncoder.encode(NetUtils.getBaseUrl(AppContext.getContext()) + commentParam);
    }

    /**
     * The double goes through Double.toString: 1.5 becomes "1.5", 0.00001 becomes "1.0E-5" and NaN
     * becomes "NaN", all appended directly after locationParam with no separator.
     */
    public static String getLocationUrl(double location) {
        final String httpsPrefix = StringDecoder.decode(new byte[]{}, new byte[]{});
        return httpsPrefix + URLEncoder.encode(NetUtils.getBaseUrl(AppContext.getContext()) + locationParam + location);
    }

    public static String getSearchUrl() {
        final String httpsPrefix = StringDecoder.decode(new byte[]{}, new byte[]{});
        return httpsPrefix + URLEncoder.encode(NetUtils.getBaseUrl(AppContext.getContext()) + searchParam);
    }

    public static String getHistoryUrl() {
        final String httpsPrefix = StringDecoder.decode(new byte[]{}, new byte[]{});
        return httpsPrefix + URLEncoder.encode(NetUtils.getBaseUrl(AppContext.getContext()) + historyParam);
    }

    /**
     * adId is appended raw, outside the encoded part, so any reserved characters it holds reach
     * the final string unescaped; a null adId is appended by StringBuffer as "null".
     */
    public static String getBannerUrl(String adId, int slot) {
        final StringBuffer sb = new StringBuffer(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .append(adId)
                .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .append(StringDecoder.decode(new byte[]{}, new byte[]{}));

        // Only base, bannerParam and slot are encoded, with the slot number directly after the
        // fragment.
        final String bannerUrl = sb.append(URLEncoder.encode(NetUtils.getBaseUrl(AppContext.getContext()) + bannerParam + slot)).toString();
        return bannerUrl;
    }

    /**
     * The whole key and value chain is encoded in one pass, so separators and values alike are
     * escaped; for status 3, type 0 and isReset false the raw chain ends "...3...0...false",
     * booleans appearing as true or false text.
     */
    public static String getParamsUrl(String paramKey, int status, int type, boolean isReset) {
        final StringBuffer urlBuilder = new StringBuffer(StringDecoder.decode(new byte[]{}, new byte[]{}));

        final String paramsPath = new StringBuffer(NetUtils.getBaseUrl(AppContext.getContext()))
                .append(paramsSeparator)
                .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .append(paramKey)
                .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .append(status)
                .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .append(type)
                .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .append(isReset)
                .toString();

        return urlBuilder.append(URLEncoder.encode(paramsPath)).toString();
    }

    /**
     * Same layout as getParamsUrl, but lat and lng go through StringBuffer.append(double), so the
     * Double.toString forms apply, including scientific notation for very small or large values.
     */
    public static String getGeoParamsUrl(String locationKey, double lat, double lng, boolean push) {
        final StringBuffer urlBuilder = new StringBuffer(StringDecoder.decode(new byte[]{}, new byte[]{}));

        final String locationPath = new StringBuffer(NetUtils.getBaseUrl(AppContext.getContext()))
                .append(paramsSeparator)
                .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .append(locationKey)
                .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .append(lat)
                .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .append(lng)
                .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .append(push)
                .toString();

        return urlBuilder.append(URLEncoder.encode(locationPath)).toString();
    }

    public static String getListUrl() {
        final String httpsPrefix = StringDecoder.decode(new byte[]{}, new byte[]{});
        return httpsPrefix + URLEncoder.encode(NetUtils.getBaseUrl(AppContext.getContext()) + listParam);
    }

    public static String getRankUrl() {
        final String httpsPrefix = StringDecoder.decode(new byte[]{}, new byte[]{});
        return httpsPrefix + URLEncoder.encode(NetUtils.getBaseUrl(AppContext.getContext()) + rankParam);
    }

    public static String getTagUrl() {
        final String httpsPrefix = StringDecoder.decode(new byte[]{}, new byte[]{});
        return httpsPrefix + URLEncoder.encode(NetUtils.getBaseUrl(AppContext.getContext()) + tagParam);
    }

    public static String getCategoryUrl() {
        final String httpsPrefix = StringDecoder.decode(new byte[]{}, new byte[]{});
        return httpsPrefix + URLEncoder.encode(NetUtils.getBaseUrl(AppContext.getContext()) + categoryParam);
    }

    /**
     * arg is joined before encoding, so characters such as '&' or '=' in it become %26 and %3D
     * instead of splitting the outer link.
     */
    public static String getCategoryUrlWithArg(String arg) {
        final String httpsPrefix = StringDecoder.decode(new byte[]{}, new byte[]{});
        final String categoryPathWithArg = categoryParam + StringDecoder.decode(new byte[]{}, new byte[]{}) + arg;
        return httpsPrefix + URLEncoder.encode(NetUtils.getBaseUrl(AppContext.getContext()) + categoryPathWithArg);
    }

    public static String getNoticeUrl() {
        final String httpsPrefix = StringDecoder.decode(new byte[]{}, new byte[]{});
        return httpsPrefix + URLEncoder.encode(NetUtils.getBaseUrl(AppContext.getContext()) + noticeParam);
    }

    /**
     * Same as getNoticeUrl with a decoded separator and arg added inside the encoded part.
     */
    public static String getNoticeUrlWithArg(String arg) {
        final String httpsPrefix = StringDecoder.decode(new byte[]{}, new byte[]{});
        return httpsPrefix + URLEncoder.encode(NetUtils.getBaseUrl(AppContext.getContext()) + noticeParam + StringDecoder.decode(new byte[]{}, new byte[]{}) + arg);
    }

    public static String getVersionUrl() {
        final String httpsPrefix = StringDecoder.decode(new byte[]{}, new byte[]{});
        return httpsPrefix + URLEncoder.encode(NetUtils.getBaseUrl(AppContext.getContext()) + versionParam);
    }

    public static String getUpdateUrl() {
        final String httpsPrefix = StringDecoder.decode(new byte[]{}, new byte[]{});
        return httpsPrefix + URLEncoder.encode(NetUtils.getBaseUrl(AppContext.getContext()) + updateParam);
    }

    public static String getFeedbackUrl() {
        final String httpsPrefix = StringDecoder.decode(new byte[]{}, new byte[]{});
        return httpsPrefix + URLEncoder.encode(NetUtils.getBaseUrl(AppContext.getContext()) + feedbackParam);
    }

    public static String getAccountUrl() {
        final String httpsPrefix = StringDecoder.decode(new byte[]{}, new byte[]{});
        return httpsPrefix + URLEncoder.encode(NetUtils.getBaseUrl(AppContext.getContext()) + accountParam);
    }
    /**
     * state is written as 1 or 0 here, unlike getParamsUrl, which writes booleans as true or
     * false.
     */
    public static String getSwitchUrl(int id, boolean state) {
        final String httpsPrefix = StringDecoder.decode(new byte[]{}, new byte[]{});
        return httpsPrefix + URLEncoder.encode(NetUtils.getBaseUrl(AppContext.getContext()) + switchParam
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + id
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + (state ? 1 : 0));
    }
    public static String getLogoutUrl() {
        final String httpsPrefix = StringDecoder.decode(new byte[]{}, new byte[]{});
        return httpsPrefix + URLEncoder.encode(NetUtils.getBaseUrl(AppContext.getContext()) + logoutParam);
    }

    /**
     * The id follows messageParam directly, with no separator between them.
     */
    public static String getMessageUrl(int id) {
        final String httpsPrefix = StringDecoder.decode(new byte[]{}, new byte[]{});
        return httpsPrefix + URLEncoder.encode(NetUtils.getBaseUrl(AppContext.getContext()) + messageParam + id);
    }

    /**
     * A space in query becomes '+' and '&' becomes %26, because the query is encoded together with
     * the base; a null query is concatenated as "null".
     */
    public static String getSearchByKeyUrl(String query) {
        final String httpsPrefix = StringDecoder.decode(new byte[]{}, new byte[]{});
        return httpsPrefix + URLEncoder.encode(NetUtils.getBaseUrl(AppContext.getContext()) + searchKeyParam + query);
    }

    public static String getSubmitUrl(String purpose) {
        final String httpsPrefix = StringDecoder.decode(new byte[]{}, new byte[]{});
        return httpsPrefix + URLEncoder.encode(NetUtils.getBaseUrl(AppContext.getContext()) + submitParam + purpose);
    }
    /**
     * Neither branch uses the base URL; the connection state alone chooses which of two decoded
     * targets is encoded after the prefix.
     */
    public static String getServerUrl() {
        final String httpPrefix = StringDecoder.decode(new byte[]{}, new byte[]{});
        if (NetUtils.isConnected()) {
            return httpPrefix + URLEncoder.encode(StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else {
            return httpPrefix + URLEncoder.encode(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    /**
     * Passing null takes the empty-route branch of buildTokenUrl, because TextUtils.isEmpty is
     * true for both null and "".
     */
    public static String getTokenUrl() {
        return buildTokenUrl(null);
    }
    /**
     * Encoding happens twice: the formatted link is appended once as is and once encoded again, so
     * a ':' that is %3A in the first copy shows up as %253A in the second, its '%' escaped to %25.
     */
    public static String buildTokenUrl(String routePath) {
        String urlString;
        if (TextUtils.isEmpty(routePath)) {
            urlString = URLEncoder.encode(NetUtils.getBaseUrl(AppContext.getContext()) + tokenParam);
        } else {
            urlString = URLEncoder.encode(NetUtils.getBaseUrl(AppContext.getContext()) + tokenParam
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + routePath);
        }
        // The encoded link is passed as a format argument, not as the format string, so its '%'
        // signs are not read as format specifiers.
        final String encoded = String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), urlString);
        final String finalUrl = encoded + StringDecoder.decode(new byte[]{}, new byte[]{}) + URLEncoder.encode(encoded);
        return finalUrl;
    }
    public static String getAvatarUrl() {
        final String encodedScheme = StringDecoder.decode(new byte[]{}, new byte[]{});
        return encodedScheme + URLEncoder.encode(NetUtils.getBaseUrl(AppContext.getContext()) + avatarParam);
    }
    /**
     * Starts the route immediately with two int extras and returns nothing, so callers get no
     * result value from this method.
     */
    public static void openIntPage(int category, int mall) {
        ARouter.getInstance()
                .build(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .withInt(StringDecoder.decode(new byte[]{}, new byte[]{}), category)
                .withInt(StringDecoder.decode(new byte[]{}, new byte[]{}), mall)
                .navigation();
    }

    public static String getSettingsUrl() {
        final String httpsPrefix = StringDecoder.decode(new byte[]{}, new byte[]{});
        final String path = NetUtils.getBaseUrl(AppContext.getContext()) + settingsParam;
        return httpsPrefix + URLEncoder.encode(path);
    }

    public static String getPrivacyUrl() {
        final String httpPrefix = StringDecoder.decode(new byte[]{}, new byte[]{});
        final String rawUrl = NetUtils.getBaseUrl(AppContext.getContext()) + privacyParam;
        final String suffix = StringDecoder.decode(new byte[]{}, new byte[]{})
                + URLEncoder.encode(httpPrefix + rawUrl);

        return httpPrefix + URLEncoder.encode(rawUrl) + suffix;
    }

    public static String getAgreementUrl() {
        final String prefix = StringDecoder.decode(new byte[]{}, new byte[]{});

        final String agreementUrl = NetUtils.getBaseUrl(AppContext.getContext()) + agreementParam;

        final String middle = StringDecoder.decode(new byte[]{}, new byte[]{})
                + URLEncoder.encode(prefix + agreementUrl);

        return prefix + URLEncoder.encode(agreementUrl) + middle;
    }

    public static String getScopedUrl(String target, String scene) {
        final String httpsPrefix = StringDecoder.decode(new byte[]{}, new byte[]{});
        return httpsPrefix + URLEncoder.encode(
                NetUtils.getBaseUrl(AppContext.getContext()) + scopeParam
                        + StringDecoder.decode(new byte[]{}, new byte[]{}) + scene
                        + StringDecoder.decode(new byte[]{}, new byte[]{}) + target
        );
    }
    public static String getHelpUrl() {
        final String httpsPrefix = StringDecoder.decode(new byte[]{}, new byte[]{});
        return httpsPrefix + URLEncoder.encode(NetUtils.getBaseUrl(AppContext.getContext()) + helpParam);
    }
    /**
     * The url is placed in the extras exactly as given; this method does no encoding, so callers
     * pass links already built by the methods above.
     */
    public static void openWebPage(String url) {
        ARouter.getInstance()
                .build(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .withBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), true)
                .withBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false)
                .withBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), true)
                .withString(StringDecoder.decode(new byte[]{}, new byte[]{}), url)
                .navigation();
    }
    /**
     * A plain substring test against avatarParam, matched anywhere in input; a null input throws
     * NullPointerException from the contains call.
     */
    public static boolean isAvatarUrl(String input) {
        return input.contains(avatarParam);
    }
    /**
     * Nothing is encoded and no prefix is added, so the result is a plain address with path
     * appended raw.
     */
    public static String getPrefixedUrl(String path) {
        final String base = NetUtils.getBaseUrl(AppContext.getContext());
        return base + pathPrefixParam + path;
    }

    /**
     * Uri.encode differs from URLEncoder: it writes a space as %20 rather than '+', and it leaves
     * letters, digits and "_-!.~'()*" untouched; sign is boxed for String.format.
     */
    public static String getFormattedUrl(String param, String value, long sign) {
        String result = String.format(
                StringDecoder.decode(new byte[]{}, new byte[]{}),
                NetUtils.getBaseUrl(AppContext.getContext()), formatParam, param, value, Long.valueOf(sign)
        );
        return StringDecoder.decode(new byte[]{}, new byte[]{}) + Uri.encode(result);
    }

    /**
     * Builds its link from feedParam exactly as getFeedUrl does.
     */
    public static String getCollectUrl() {
        final String httpsPrefix = StringDecoder.decode(new byte[]{}, new byte[]{});
        return httpsPrefix + URLEncoder.encode(NetUtils.getBaseUrl(AppContext.getContext()) + feedParam);
    }

    /**
     * The path fragment is decoded inline here rather than held in a field.
     */
    public static String getWebViewUrl() {
        final String httpsPrefix = StringDecoder.decode(new byte[]{}, new byte[]{});
        final String webViewUrl = NetUtils.getBaseUrl(AppContext.getContext())
                + StringDecoder.decode(new byte[]{}, new byte[]{});
        return httpsPrefix + URLEncoder.encode(webViewUrl);
    }
    /**
     * Opens base plus path unencoded; the (String) cast gives the null argument a static type,
     * which selects the String overload should WebNavigator.open have several.
     */
    public static void triggerSync() {
        String baseUrl = NetUtils.getBaseUrl(AppContext.getContext());
        String sync = StringDecoder.decode(new byte[]{}, new byte[]{});
        WebNavigator.open(baseUrl + sync, (String) null);
    }
    /**
     * Same flow as triggerSync, with a different decoded path joined to the base URL.
     */
    public static void triggerRefresh() {
        String baseUrl = NetUtils.getBaseUrl(AppContext.getContext());
        String refresh = StringDecoder.decode(new byte[]{}, new byte[]{});
        String fullUrl = baseUrl + refresh;
        WebNavigator.open(fullUrl, (String) null);
    }
    /**
     * Same flow as triggerSync; the base URL is read at call time, so each trigger follows the
     * current environment.
     */
    public static void triggerReset() {
        String baseUrl = NetUtils.getBaseUrl(AppContext.getContext());
        String path = StringDecoder.decode(new byte[]{}, new byte[]{});
        String fullUrl = baseUrl + path;
        WebNavigator.open(fullUrl, (String) null);
    }
}
