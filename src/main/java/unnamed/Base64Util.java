package unnamed;

import android.util.Base64;

/**
 * Base64 for the ciphers' bytes: the encoder gives a text of one line, the decoder takes such a text back to bytes.
 */
public class Base64Util {

    private static final Base64Util INSTANCE = new Base64Util();

    public static Base64Util getInstance() {
        return INSTANCE;
    }

    public static Encoder getEncoder() {
        return new Encoder();
    }

    public static Decoder getDecoder() {
        return new Decoder();
    }

    public static class Encoder {
        public String encode(byte[] bytes) {
            return Base64.encodeToString(bytes, Base64.NO_WRAP);
        }
    }

    public static class Decoder {
        public byte[] decode(String text) {
            return Base64.decode(text, Base64.NO_WRAP);
        }
    }
}
