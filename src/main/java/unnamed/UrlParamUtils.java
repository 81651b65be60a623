/*
 * Merges a map of query parameters into a URL. appendParams checks each name against the query of
 * the URL as it was first parsed. Names that already have a non-empty value are rewritten in the
 * string by replaceParamValue. The remaining names are collected and appended afterwards through
 * Uri.Builder.
 */
package unnamed;

import android.net.Uri;
import android.text.TextUtils;

import com.syvetor.vipgift.StringDecoder;

import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class UrlParamUtils {
    // Existing parameters get their value replaced, missing ones are appended
    public static String appendParams(String url, final Map<String, String> params) {
        long startTime = System.currentTimeMillis();
        final Uri uri = Uri.parse(url);
        final Map<String, String> temp = new HashMap<String, String>();
        for (final Map.Entry<String, String> entry : params.entrySet()) {
            final String paramName = entry.getKey();
            final String existsVaule = uri.getQueryParameter(paramName);
            // An empty existing value such as "a=" counts as missing, so the name is appended and
            // the URL ends up with two entries for it.
            if (TextUtils.isEmpty(existsVaule)) {
                temp.put(paramName, entry.getValue());
            } else {
                // url is reassigned so that each later replacement, and the final Uri.parse, work
                // on the rewritten text.
                url = replaceParamValue(url, paramName, entry.getValue());
            }
        }
        if (temp.size() > 0) {
            final Uri.Builder builder = Uri.parse(url).buildUpon();
            // HashMap order, not the order of params, decides the order of the appended
            // parameters; appendQueryParameter encodes each name and value.
            for (final Map.Entry<String, String> entry : temp.entrySet()) {
                builder.appendQueryParameter(entry.getKey(), entry.getValue());
            }
            url = builder.toString();
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1696754216566L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return url;
    }

    private static String replaceParamValue(String url, final String paramName, final String paramValue) {
        long startTime = System.currentTimeMillis();
        // An empty url or name returns url unchanged.
        if (!TextUtils.isEmpty(url) && !TextUtils.isEmpty(paramName)) {
            // The name is regex-quoted and the replacement goes through quoteReplacement, so
            // special characters in either are taken literally; the value is percent-encoded with
            // Uri.encode before insertion.
            url = url.replaceAll(StringDecoder.decode(new byte[]{}, new byte[]{}) + Pattern.quote(paramName) + StringDecoder.decode(new byte[]{}, new byte[]{}), Matcher.quoteReplacement(paramName + StringDecoder.decode(new byte[]{}, new byte[]{}) + Uri.encode(paramValue)));
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1696754216566L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return url;
    }
}
