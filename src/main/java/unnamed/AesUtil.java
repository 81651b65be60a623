/*
 * Encrypts and decrypts strings with a 16-character key through javax.crypto, exchanging
 * ciphertext as Base64 text via Base64Util. Both methods reject a null or wrongly sized key up
 * front and turn any failure inside the cipher work into an empty string, so a caller cannot tell
 * a bad key or bad input from an empty result. The argument order differs: encrypt takes the key
 * first, decrypt takes it second.
 */
package unnamed;

import com.syvetor.vipgift.StringDecoder;

import java.nio.charset.StandardCharsets;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class AesUtil {
    /**
     * Takes the key as str and the plaintext as str2, and returns the Base64 ciphertext, or "" on
     * any rejection or exception.
     */
    public static String encrypt(String str, String str2) {
        long currentTimeMillis = System.currentTimeMillis();
        // A null key prints a message and returns "" before any cipher is built.
        if (str == null) {
            System.out.print(StringDecoder.decode(new byte[]{}, new byte[]{}));
            long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis2 > 1696754217124l) {
                System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return "";
        } else if (str.length() != 16) {
            System.out.print(StringDecoder.decode(new byte[]{}, new byte[]{}));
            long currentTimeMillis3 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis3 > 1696754217124l) {
                System.out.println(currentTimeMillis3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return "";
        } else {
            try {
                Cipher instance = Cipher.getInstance(StringDecoder.decode(new byte[]{}, new byte[]{}));
                // Mode 1 is Cipher.ENCRYPT_MODE; the key bytes here come from the platform default
                // charset, while decrypt uses UTF-8.
                instance.init(1, new SecretKeySpec(str.getBytes(), StringDecoder.decode(new byte[]{}, new byte[]{})));
                // A null plaintext throws NullPointerException at getBytes, which the catch below
                // turns into "".
                String encode = Base64Util.getInstance().getEncoder().encode(instance.doFinal(str2.getBytes()));
                long currentTimeMillis4 = System.currentTimeMillis() - currentTimeMillis;
                if (currentTimeMillis4 > 1696754217124l) {
                    System.out.println(currentTimeMillis4 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return encode;
            } catch (Exception unused) {
                long currentTimeMillis5 = System.currentTimeMillis() - currentTimeMillis;
                if (currentTimeMillis5 > 1696754217124l) {
                    System.out.println(currentTimeMillis5 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return "";
            }
        }
    }

    /**
     * Takes the Base64 ciphertext as str and the key as str2, and applies the same null and
     * 16-character checks to the key as encrypt.
     */
    public static String decrypt(String str, String str2) {
        long currentTimeMillis = System.currentTimeMillis();
        if (str2 == null) {
            System.out.print(StringDecoder.decode(new byte[]{}, new byte[]{}));
            long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis2 > 1696754217124l) {
                System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return "";
        } else if (str2.length() != 16) {
            System.out.print(StringDecoder.decode(new byte[]{}, new byte[]{}));
            long currentTimeMillis3 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis3 > 1696754217124l) {
                System.out.println(currentTimeMillis3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return "";
        } else {
            try {
                SecretKeySpec secretKeySpec = new SecretKeySpec(str2.getBytes(StandardCharsets.UTF_8), StringDecoder.decode(new byte[]{}, new byte[]{}));
                Cipher instance = Cipher.getInstance(StringDecoder.decode(new byte[]{}, new byte[]{}));
                // Mode 2 is Cipher.DECRYPT_MODE; the input is Base64-decoded first, and the
                // resulting plaintext bytes are read back as UTF-8.
                instance.init(2, secretKeySpec);
                String str3 = new String(instance.doFinal(Base64Util.getDecoder().decode(str)), StandardCharsets.UTF_8.name());
                long currentTimeMillis4 = System.currentTimeMillis() - currentTimeMillis;
                if (currentTimeMillis4 > 1696754217125l) {
                    System.out.println(currentTimeMillis4 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return str3;
            } catch (Exception unused) {
                long currentTimeMillis5 = System.currentTimeMillis() - currentTimeMillis;
                if (currentTimeMillis5 > 1696754217125l) {
                    System.out.println(currentTimeMillis5 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return "";
            }
        }
    }
}
