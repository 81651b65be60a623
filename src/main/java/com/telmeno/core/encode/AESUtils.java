package com.telmeno.core.encode;

import java.nio.charset.StandardCharsets;
import java.util.Base64;

import unnamed.CipherCodec;

/**
 * The text that the app's server takes and gives encrypted (coin operations, the core's encrypted requests):
 * the app's cipher ({@link CipherCodec}) in Base64.
 */
public class AESUtils {

    public static String encrypt(String text) {
        return Base64.getEncoder().encodeToString(CipherCodec.encrypt(text.getBytes(StandardCharsets.UTF_8)));
    }

    /** The text that {@link #encrypt} encrypted; null for what is no such text. */
    public static String decrypt(String encrypted) {
        try {
            byte[] data = CipherCodec.decrypt(Base64.getDecoder().decode(encrypted));
            return data == null ? null : new String(data, StandardCharsets.UTF_8);
        } catch (IllegalArgumentException e) {
            return null;
        }
    }
}
