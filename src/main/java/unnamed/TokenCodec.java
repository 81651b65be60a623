/*
 * Converts between tokens and "digit + separator + group" codes using the last hex characters of a
 * token. buildCode takes a token's check digit (1–8, from its last character) and its group
 * (1–100, from its last three hex characters divided into blocks of 41). generateToken goes the
 * other way: it scans the 41 indices of the given group for the first one whose hex form ends in a
 * character with the requested check digit. It then appends that hex form to the current
 * milliseconds. currentCheckDigit and matchesCurrentDigit apply the same digit rule to the host
 * token from NetUtils.
 */
package unnamed;

import android.text.TextUtils;

import com.syvetor.basis.net.NetUtils;
import com.syvetor.basis.utils.AppContext;
import com.syvetor.vipgift.StringDecoder;

public class TokenCodec {
    public static final int INVALID_VALUE = -1;

    /**
     * Every group spans 41 consecutive indices; group g starts at (g − 1) × 41.
     */
    private static final int HALF_FOR_GROUP_LENGTH = 41; // 每组的长度

    /**
     * 在 code 指定的分组内查找末位校验值与 code 一致的十六进制序号，拼接在当前时间戳之后作为 token
     */
    public static String generateToken(String digitAndCode) {
        String token = "";
        try {
            // A missing separator, a missing second piece or non-numeric text throws, and the
            // catch returns the empty token.
            String[] digitAndList = digitAndCode.split(StringDecoder.decode(new byte[] {}, new byte[] {}));
            int digit = Integer.parseInt(digitAndList[0]);
            int group = Integer.parseInt(digitAndList[1]);

            int fromIndex = (group - 1) * HALF_FOR_GROUP_LENGTH;
            int toIndex = fromIndex + HALF_FOR_GROUP_LENGTH - 1;
            // For any group of 1 or more, the 41 indices cover all 16 last hex characters, so
            // every digit 1–8 is found; digits such as 777 or -1 never match and give "". Example:
            // "4" with group 11 scans 410–450, and 411 is hex "19b", whose 'b' gives 4, so the
            // result is millis + "19b".
            for (int tokenIndex = fromIndex; tokenIndex <= toIndex; tokenIndex++) {
                String tempHexString = Integer.toHexString(tokenIndex);
                char lastHex = tempHexString.charAt(tempHexString.length() - 1);
                if (charToDigit(lastHex) == digit) {
                    return String.valueOf(System.currentTimeMillis()) + tempHexString;
                }
            }
        } catch (Exception e) {
        }

        return token;
    }

    /**
     * 由末位校验值、分隔串和末尾三位计算出的分组号拼接生成 code
     */
    public static String buildCode(String childToken) {
        StringBuilder code = new StringBuilder();
        // Example: the token "…1a3" ends in '3' (51 % 8 = 3, +1), which gives 4.
        int digit = checkDigitOf(childToken);
        int group = extractGroupNumber(childToken);
        code.append(digit).append(StringDecoder.decode(new byte[] {}, new byte[] {}));
        code.append(group);
        return code.toString();
    }

    /**
     * 获取当前宿主的校验位
     */
    public static int currentCheckDigit() {
        String token = NetUtils.getToken(AppContext.getContext());
        if (!TextUtils.isEmpty(token) && token.length() >= 1) {
            return charToDigit(token.charAt(token.length() - 1));
        }
        return INVALID_VALUE;
    }

    public static int checkDigitOf(String token) {
        if (!TextUtils.isEmpty(token) && token.length() >= 1) {
            return charToDigit(token.charAt(token.length() - 1));
        }
        // Unlike currentCheckDigit's -1, an empty token here gives 777, which is outside 1–8.
        return 777;
    }

    public static int charToDigit(char lastHex) {
        // Only lowercase a–f are shifted to 10–15; '0'–'9' use their char codes directly, so '0'
        // and '8' both give 1, '9' gives 2, 'a' gives 3 and 'f' gives 8. Uppercase 'A' (65) gives
        // 2, not 3.
        if (lastHex >= 97) {
            lastHex -= 87;
        }

        int digit = 1;
        try {
            // Any char % 8 is 0–7, so the result is always 1–8.
            digit = 1 + lastHex % 8;
        } catch (Exception e) {
        }
        return digit;
    }

    /**
     * 截取childToken 末尾三位计算号组
     */
    public static int extractGroupNumber(String childToken) {
        int group = 1;
        try {
            if (TextUtils.isEmpty(childToken) || childToken.length() < 3) {
                return group;
            }
            char hex1 = childToken.charAt(childToken.length() - 3);
            char hex2 = childToken.charAt(childToken.length() - 2);
            char hex3 = childToken.charAt(childToken.length() - 1);
            // Three hex characters give 0–4095, and dividing by 41 then adding 1 gives 1–100; for
            // example, "1a3" gives 419 / 41 = 10, so group 11.
            group = (hexDigitValue(hex1) * 256 + hexDigitValue(hex2) * 16 + hexDigitValue(hex3)) / HALF_FOR_GROUP_LENGTH;
            group += 1;
        } catch (Exception e) {
        }
        return group;
    }

    public static int hexDigitValue(char hex) {
        // Lowercase a–f map to 10–15 and '0'–'9' to 0–9 (48 % 16 = 0); other chars give their code
        // % 16.
        if (hex >= 97) {
            hex -= 87;
        }
        int digit = 1;
        try {
            digit = hex % 16;
        } catch (Exception e) {
        }
        return digit;
    }

    /**
     * 判断拆分后的各段中是否有与当前校验位相同的
     */
    public static boolean matchesCurrentDigit(String complexCode) {
        if (TextUtils.isEmpty(complexCode)) {
            return false;
        }

        // Compared as text, so a missing host token gives "-1".
        String code = String.valueOf(currentCheckDigit());
        try {
            String[] codes = complexCode.split(StringDecoder.decode(new byte[] {}, new byte[] {}));
            for (String tempCode : codes) {
                if (code.equals(tempCode)) {
                    return true;
                }
            }
        } catch (Exception e) {
        }

        return false;
    }
}
