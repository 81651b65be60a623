package com.telmeno.core.encode;

import com.telmeno.core.adcore.core.AdSdkManager;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * The AES encryption of the bodies that the app's server takes encrypted (coin operations): AES/ECB/PKCS5Padding
 * under the app's primary key ({@code primaryKey} in the app's settings, 16 characters), in Base64.
 */
public class AESUtils {

    private static final String TRANSFORMATION = "AES/ECB/PKCS5Padding";

    public static String encrypt(String text) {
        try {
            byte[] data = cipher(Cipher.ENCRYPT_MODE).doFinal(text.getBytes(StandardCharsets.UTF_8));
            return Base64.getEncoder().encodeToString(data);
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The text that {@link #encrypt} encrypted; null for what is no such text. */
    public static String decrypt(String encrypted) {
        try {
            byte[] data = cipher(Cipher.DECRYPT_MODE).doFinal(Base64.getDecoder().decode(encrypted));
            return new String(data, StandardCharsets.UTF_8);
        } catch (GeneralSecurityException | IllegalArgumentException e) {
            return null;
        }
    }

    private static Cipher cipher(int mode) throws GeneralSecurityException {
        Cipher cipher = Cipher.getInstance(TRANSFORMATION);
        cipher.init(mode, new SecretKeySpec(AdSdkManager.getParams().getPrimaryKey().getBytes(StandardCharsets.UTF_8), "AES"));
        return cipher;
    }
}
