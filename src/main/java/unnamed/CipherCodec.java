/*
 * Wraps the byte-level cipher CipherCore with string and Base64 helpers. Text is turned into bytes
 * using a charset name obtained from StringDecoder, encrypted, then Base64-encoded, and decryption
 * runs the same path in reverse. Each method also times itself and prints the elapsed time with a
 * decoded suffix when it exceeds a fixed threshold. No state is kept between calls.
 */
package unnamed;

import android.util.Base64;

import com.syvetor.vipgift.StringDecoder;

import java.io.UnsupportedEncodingException;

public class CipherCodec {

    public static byte[] encrypt(byte[] data) {
        long ct_start = System.currentTimeMillis();
        // The second argument 1 is passed through to CipherCore unchanged; decrypt takes no such
        // argument.
        byte[] res = CipherCore.encrypt(data, 1);
        long ct_end = System.currentTimeMillis();
        long ct_delta = ct_end - ct_start;
        if (ct_delta > 1696754216872L) {
            System.out.println(ct_delta + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return res;
    }

    public static byte[] decrypt(byte[] data) {
        long ct_start = System.currentTimeMillis();
        byte[] res = CipherCore.decrypt(data);
        long ct_end = System.currentTimeMillis();
        long ct_delta = ct_end - ct_start;
        if (ct_delta > 1696754216872L) {
            System.out.println(ct_delta + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return res;
    }

    public static String encryptToBase64(String str) {
        long ct_start = System.currentTimeMillis();
        String res;
        try {
            // The charset name is resolved from StringDecoder on each call; if the platform does
            // not support it, the catch below prints the trace and the method returns null instead
            // of throwing.
            byte[] encrypt = encrypt(str.getBytes(StringDecoder.decode(new byte[]{}, new byte[]{})));
            // Flag 0 is Base64.DEFAULT, which wraps long output into lines and ends it with a
            // newline.
            res = Base64.encodeToString(encrypt, 0);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            long ct_end = System.currentTimeMillis();
            long ct_delta = ct_end - ct_start;
            if (ct_delta > 1696754216873L) {
                System.out.println(ct_delta + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        long ct_end2 = System.currentTimeMillis();
        long ct_delta2 = ct_end2 - ct_start;
        if (ct_delta2 > 1696754216873L) {
            System.out.println(ct_delta2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return res;
    }

    public static String decryptFromBase64(String str) {
        long ct_start = System.currentTimeMillis();
        String res;
        try {
            // Only UnsupportedEncodingException is caught, so malformed Base64 input makes
            // Base64.decode throw IllegalArgumentException out of this method.
            byte[] decode = decrypt(Base64.decode(str, 0));
            // The charset comes from the same StringDecoder call as in encryptToBase64, which lets
            // a round trip give back the original text.
            res = new String(decode, StringDecoder.decode(new byte[]{}, new byte[]{}));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            long ct_end = System.currentTimeMillis();
            long ct_delta = ct_end - ct_start;
            if (ct_delta > 1696754216873L) {
                System.out.println(ct_delta + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        long ct_end2 = System.currentTimeMillis();
        long ct_delta2 = ct_end2 - ct_start;
        if (ct_delta2 > 1696754216873L) {
            System.out.println(ct_delta2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return res;
    }

    public static void main(String[] arg) {
        long ct_start = System.currentTimeMillis();
        // The decoded string is passed to decryptFromBase64, so it must be valid Base64 or
        // Base64.decode throws.
        String jsonStr = StringDecoder.decode(new byte[]{},
                new byte[]{});
        System.out.println(decryptFromBase64(jsonStr));
        long ct_end = System.currentTimeMillis();
        long ct_delta = ct_end - ct_start;
        if (ct_delta > 1696754216873L) {
            System.out.println(ct_delta + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
