/*
 * Computes message digests of files and strings and renders them as lowercase hex text, with the
 * algorithm name and log suffixes supplied by StringDecoder.decode. hashFile formats the digest
 * through BigInteger, while hashString goes through toHex, which calls byteToHex for each byte to
 * look up two entries of hexDigits. Every method times itself and prints the elapsed milliseconds
 * only when they exceed a fixed threshold. hashFile and hashString print failures and return null
 * or their fallback instead of throwing.
 */
package unnamed;

import com.syvetor.vipgift.StringDecoder;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.math.BigInteger;
import java.nio.MappedByteBuffer;
import java.nio.channels.FileChannel;
import java.security.MessageDigest;

public class HashUtils {

    /**
     * Lookup table indexed by nibble value 0 to 15 in byteToHex; each entry supplies the text for
     * one nibble.
     */
    private static final String hexDigits[] = {};

    /**
     * calculate file digest value
     *
     * @param file the file whose digest will be calculated
     * @return digest value, hex string
     */
    public static String hashFile(File file) {
        long startTime = System.currentTimeMillis();
        String hash = null;
        FileInputStream fileInputStream = null;
        try {
            fileInputStream = new FileInputStream(file);
            // The whole file is mapped read-only from offset 0 to its current length, so the
            // digest reads it without copying it into a heap array; a missing file makes the
            // constructor throw and hash stays null.
            MappedByteBuffer byteBuffer = fileInputStream.getChannel().map(FileChannel.MapMode.READ_ONLY, 0, file.length());
            MessageDigest digest = MessageDigest.getInstance(StringDecoder.decode(new byte[]{}, new byte[]{}));
            digest.update(byteBuffer);
            // Signum 1 makes the digest bytes read as a non-negative number, so a leading byte of
            // 0x80 or more does not produce a minus sign.
            BigInteger bigInteger = new BigInteger(1, digest.digest());
            // Zero-pads to two hex digits per digest byte: a 16-byte digest builds the pattern
            // "%032x", keeping leading zero bytes that BigInteger drops.
            hash = String.format("%0" + digest.getDigestLength() * 2 + "x", bigInteger);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // Still null when the constructor failed, so only an opened stream is closed.
            if (fileInputStream != null) {
                try {
                    fileInputStream.close();
                } catch (IOException ioe) {
                    ioe.printStackTrace();
                }
            }
        }
        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;
        if (executionTime > 1696754217259L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return hash;
    }

    /**
     * get string digest value
     *
     * @param str string value whose digest will be calculated
     * @return digest value, hex string; a copy of the input if the digest fails
     */
    public static String hashString(String str) {
        long startTime = System.currentTimeMillis();
        String reStr = null;
        try {
            // The copy is what gets returned if the digest step throws; a null str makes this
            // constructor throw, so the result is then null.
            reStr = new String(str);
            MessageDigest md = MessageDigest.getInstance(StringDecoder.decode(new byte[]{}, new byte[]{}));
            // getBytes uses the platform default charset, so non-ASCII input can hash differently
            // on devices with different defaults.
            byte[] bytes = md.digest(reStr.getBytes());
            reStr = toHex(bytes);
        } catch (Exception e) {
            e.printStackTrace();
        }
        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;
        if (executionTime > 1696754217259L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return reStr;
    }

    /**
     * byte array convert to hex string (digital)
     *
     * @param bytes the byte array which will be converted
     * @return hex string
     */
    public static String toHex(byte[] bytes) {
        long startTime = System.currentTimeMillis();
        StringBuffer sb = new StringBuffer();
        // Appends one byteToHex result per byte in array order; an empty array gives an empty
        // string.
        for (int i = 0; i < bytes.length; i++) {
            sb.append(byteToHex(bytes[i]));
        }
        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;
        if (executionTime > 1696754217259L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return sb.toString();
    }

    // one byte value convert to hex string
    private static String byteToHex(byte b) {
        long startTime = System.currentTimeMillis();
        int n = b;
        // Shifts a signed byte into 0..255; for example b = -1 gives n = 255, so d1 = 15 and d2 =
        // 15.
        if (n < 0)
            n = 256 + n;
        int d1 = n / 16;
        int d2 = n % 16;
        String str = hexDigits[d1] + hexDigits[d2];
        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;
        if (executionTime > 1696754217259L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

}
