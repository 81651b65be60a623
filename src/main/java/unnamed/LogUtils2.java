/*
 * Static logging facade over android.util.Log. Output is gated by a global switch and a per-tag
 * filter, tags get a common prefix, and long info, debug and verbose messages are split into
 * chunks. The error and info paths can also append one line to a shared log file, and
 * createFileWriter hands out separate writers. logEnabled starts false, so nothing prints until
 * setEnabled(true) is called.
 */
package unnamed;

import android.text.TextUtils;
import android.util.Log;

import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.base.common.constants.PathConstants;
import com.telmeno.core.base.log.LogFilter;
import com.telmeno.core.base.utils.FileUtil;

public class LogUtils2 {

    public final static int MAX_CHUNK_LENGTH = 4000;
    /**
     * The guard index <= MAX_CHUNK_SPLITS lets up to five chunks through. For example, a
     * 30000-character message prints five 4000-character pieces, then the remaining 10000
     * characters in one final call.
     */
    public final static int MAX_CHUNK_SPLITS = 4;
    private static final String tagPrefix = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static boolean logEnabled = false;

    public static void setEnabled(boolean enabled) {
        logEnabled = enabled;
    }

    public static boolean isEnabled() {
        return logEnabled;
    }

    // Tags rejected by the log filter are never printed
    private static boolean isLoggable(String tag) {

        // While logging is disabled the filter is never consulted.
        if (logEnabled) {
            return !LogFilter.getInstance().isFiltered(tag);
        }

        return false;
    }

    public static void logError(String tag, Throwable e) {
        if (isLoggable(tag)) {
            // A throwable without a message prints its stack trace instead, which skips both the
            // tag prefix and the filter's tag in the output.
            String message = e.getMessage();
            if (message == null)
                e.printStackTrace();
            else
                error(tag, message);
        }
    }

    public static void errorToFile(String tag, String msg, boolean needFile) {
        if (isLoggable(tag)) {
            String tagWithPrefix = buildTag(tag);
            // A null message is dropped after the gate, so it reaches neither logcat nor the file.
            if (msg == null)
                return;
            Log.e(tagWithPrefix, msg);

            // The file line is a decoded prefix, the built tag, a decoded separator and the
            // message, ended by CRLF.
            if (needFile)
                FileUtil.appendToFile(PathConstants.LOG_FILE_PATH, StringDecoder.decode(new byte[]{}, new byte[]{})
                        + tagWithPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + msg + "\r\n");
        }
    }

    public static void error(String tag, String msg) {
        errorToFile(tag, msg, false);
    }

    public static void infoToFile(String tag, String msg, boolean needFile) {
        if (isLoggable(tag)) {
            String tagWithPrefix = buildTag(tag);
            if (msg == null)
                return;

            if (msg.length() > MAX_CHUNK_LENGTH) {
                int index = 0;
                // Each pass prints the first 4000 characters and cuts them off. The ternary always
                // picks MAX_CHUNK_LENGTH, because the loop guard already requires a longer
                // message.
                while (msg.length() > MAX_CHUNK_LENGTH && index <= MAX_CHUNK_SPLITS) {
                    String sub = msg.substring(0, msg.length() > MAX_CHUNK_LENGTH ? MAX_CHUNK_LENGTH : msg.length());
                    Log.i(tagWithPrefix, sub);
                    index++;
                    msg = msg.substring(sub.length());
                }
            }

            Log.i(tagWithPrefix, msg);

            // The file only gets what is left after chunking. In the 30000-character example that
            // is the last 10000 characters, while a message of up to 4000 characters is written
            // whole.
            if (needFile)
                FileUtil.appendToFile(PathConstants.LOG_FILE_PATH, StringDecoder.decode(new byte[]{}, new byte[]{})
                        + tagWithPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + msg + "\r\n");

        }
    }

    public static void info(String tag, String msg) {
        infoToFile(tag, msg, false);
    }

    public static void logSeparated(String tag, String msg) {
        // Prints a five-line block through the info path, with the caller's message on the third
        // line after a decoded prefix.
        infoToFile(tag, StringDecoder.decode(new byte[]{}, new byte[]{}), false);
        info(tag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        info(tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + msg);
        info(tag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        info(tag, StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public static void debug(String tag, String msg) {
        if (isLoggable(tag)) {
            String tagWithPrefix = buildTag(tag);
            if (msg == null)
                return;

            // Chunking works the same way as in infoToFile, but debug output never goes to the
            // file.
            if (msg.length() > MAX_CHUNK_LENGTH) {
                int index = 0;
                while (msg.length() > MAX_CHUNK_LENGTH && index <= MAX_CHUNK_SPLITS) {
                    String sub = msg.substring(0, msg.length() > MAX_CHUNK_LENGTH ? MAX_CHUNK_LENGTH : msg.length());
                    Log.d(tagWithPrefix, sub);
                    index++;
                    msg = msg.substring(sub.length());
                }
            }
            Log.d(tagWithPrefix, msg);
        }
    }

    public static void debugWithException(String tag, String msg, Throwable e) {
        if (isLoggable(tag)) {
            String tagWithPrefix = buildTag(tag);
            if (msg == null)
                return;
            // No chunking here; the throwable goes to Log.d, which appends its stack trace.
            Log.d(tagWithPrefix, msg, e);
        }
    }

    public static void warn(String tag, String msg) {
        if (isLoggable(tag)) {
            String tagWithPrefix = buildTag(tag);
            if (msg == null)
                return;
            // Warnings are neither chunked nor written to the file.
            Log.w(tagWithPrefix, msg);
        }
    }

    public static void verbose(String tag, String msg) {
        if (isLoggable(tag)) {
            String tagWithPrefix = buildTag(tag);
            if (msg == null)
                return;

            // Verbose uses the same chunking and has no file option.
            if (msg.length() > MAX_CHUNK_LENGTH) {
                int index = 0;
                while (msg.length() > MAX_CHUNK_LENGTH && index <= MAX_CHUNK_SPLITS) {
                    String sub = msg.substring(0, msg.length() > MAX_CHUNK_LENGTH ? MAX_CHUNK_LENGTH : msg.length());
                    Log.v(tagWithPrefix, sub);
                    index++;
                    msg = msg.substring(sub.length());
                }
            }
            Log.v(tagWithPrefix, msg);
        }
    }

    private static String buildTag(String tag) {
        // A null or empty tag maps to a decoded fallback tag.
        if (TextUtils.isEmpty(tag)) {
            return StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        // A tag that already carries the prefix is returned unchanged, so prefixes never double.
        // For example, buildTag(tagPrefix + "X") and buildTag("X") give the same result.
        if (tag.startsWith(tagPrefix)) {
            return tag;
        }
        return tagPrefix + tag;
    }

    /**
     * Not gated by logEnabled: the returned writer writes whether or not logging is enabled.
     */
    public static LogFileWriter createFileWriter(String fileName) {
        return new LogFileWriter(fileName);
    }
}
