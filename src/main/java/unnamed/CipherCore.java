package unnamed;

import com.telmeno.core.adcore.core.AdSdkManager;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.spec.SecretKeySpec;

/**
 * The cipher of the data that the app and its server exchange encrypted: AES/ECB/PKCS5Padding under the app's
 * primary key ({@code primaryKey} in the app's settings, 16 characters).
 */
class CipherCore {

    private static final String TRANSFORMATION = "AES/ECB/PKCS5Padding";

    /** {@code data} run through the cipher in {@code mode}, {@link Cipher#ENCRYPT_MODE} or {@link Cipher#DECRYPT_MODE}; null for data that does not decrypt. */
    static byte[] encrypt(byte[] data, int mode) {
        try {
            Cipher cipher = Cipher.getInstance(TRANSFORMATION);
            byte[] key = AdSdkManager.getParams().getPrimaryKey().getBytes(StandardCharsets.UTF_8);
            cipher.init(mode, new SecretKeySpec(key, "AES"));
            return cipher.doFinal(data);
        } catch (IllegalBlockSizeException | BadPaddingException e) {
            return null;
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    static byte[] decrypt(byte[] data) {
        return encrypt(data, Cipher.DECRYPT_MODE);
    }
}
