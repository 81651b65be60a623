package unnamed;

import java.nio.charset.StandardCharsets;

/**
 * Backs {@code StringDecoder.decode}: hands the value back as it stands, undecoded.
 */
public final class BytePairDecoder {

    public String decode(byte[] value, byte[] pair) {
        return new String(value, StandardCharsets.UTF_8);
    }
}
