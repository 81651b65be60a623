/*
 * Parses the map returned by the Alipay SDK's authV2 into fields. The constructor copies three
 * known keys into resultStatus, result and memo. It then splits result into pieces. For each piece
 * that starts with one of four known prefixes, it strips the prefix and, when asked, unwraps
 * enclosing markers to fill userId, authCode, errorCode and resultCode. Values that are never
 * found stay null, and a null map leaves every field null. Nothing changes after construction; the
 * getters only read.
 */
package unnamed;

import android.text.TextUtils;

import java.util.Map;

import com.syvetor.vipgift.StringDecoder;

/**
 * 处理支付宝授权结果
 */
public class AlipayAuthResult {

    private String resultStatus;
    private String result;
    private String memo;

    private String userId;
    private String authCode;
    private String errorCode;
    private String resultCode;


    public AlipayAuthResult(Map<String, String> rawResult, boolean needSignType) {
        if (rawResult == null) {
            return;
        }

        // Keys other than the three matched here are ignored.
        for (String key : rawResult.keySet()) {
            if (TextUtils.equals(key, StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                resultStatus = rawResult.get(key);
            } else if (TextUtils.equals(key, StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                result = rawResult.get(key);
            } else if (TextUtils.equals(key, StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                memo = rawResult.get(key);
            }
        }

        // Each piece is checked on its own. A piece matching no prefix is skipped, and if a prefix
        // appears twice, the later piece wins.
        String[] resultValue = result.split(StringDecoder.decode(new byte[]{0x13}, new byte[]{}));

        for (String str : resultValue) {
            if (str.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                userId = stripPrefix(StringDecoder.decode(new byte[]{}, new byte[]{}), str);
                userId = unwrapValue(userId, needSignType);
            } else if (str.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                authCode = stripPrefix(StringDecoder.decode(new byte[]{}, new byte[]{}), str);
                authCode = unwrapValue(authCode, needSignType);
            } else if (str.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                errorCode = stripPrefix(StringDecoder.decode(new byte[]{}, new byte[]{}), str);
                errorCode = unwrapValue(errorCode, needSignType);
            } else if (str.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                resultCode = stripPrefix(StringDecoder.decode(new byte[]{}, new byte[]{}), str);
                resultCode = unwrapValue(resultCode, needSignType);
            }
        }
    }

    /**
     * Returns everything after the first prefixKey.length() characters, without checking that they
     * really equal the prefix. The caller's startsWith test supplies that guarantee. For example,
     * a 3-character key and a 10-character piece give characters 3 to 9.
     */
    private String stripPrefix(String prefixKey, String prefixValue) {
        int iFrom = prefixKey.length();
        int iTo = prefixValue.length();

        return prefixValue.substring(iFrom, iTo);
    }

    /**
     * Returns the value untouched when unwrapping is off or the value is null or empty. Note that
     * replaceFirst treats the leading marker as a regular expression. The trailing step always
     * removes exactly one character.
     */
    private String unwrapValue(String value, boolean unwrap) {
        if (!unwrap || TextUtils.isEmpty(value)) {
            return value;
        }

        if (value.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            value = value.replaceFirst(StringDecoder.decode(new byte[]{}, new byte[]{}), "");
        }

        if (value.endsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            value = value.substring(0, value.length() - 1);
        }

        return value;
    }


    /**
     * Includes the error code, status, memo and raw result, but not the user id or auth code.
     */
    @Override
    public String toString() {
        return StringDecoder.decode(new byte[]{}, new byte[]{}) + errorCode + StringDecoder.decode(new byte[]{}, new byte[]{}) + resultStatus + StringDecoder.decode(new byte[]{}, new byte[]{}) + memo + StringDecoder.decode(new byte[]{}, new byte[]{}) + result + StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getAuthCode() {
        return authCode;
    }

    public String getMemo() {
        return memo;
    }

    public String getResult() {
        return result;
    }

    public String getResultCode() {
        return resultCode;
    }

    public String getErrorCode() {
        return errorCode;
    }

    public String getUserId() {
        return userId;
    }
}
