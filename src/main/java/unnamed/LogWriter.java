/*
 * Appends formatted log lines to a file under the public Downloads directory on a background
 * thread. log checks AppContext.isLogEnabled and queues the entry on a lazily created
 * single-thread executor, so entries are written one at a time in the order they were submitted.
 * writeLog writes straight to a File below Android 10 and through a MediaStore URI from Android 10
 * on. Both paths use the same FILE_NAME, so one process writes to a single file. Both paths also
 * limit growth with MAX_FILE_SIZE.
 */
package unnamed;

import android.content.ContentResolver;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;

import com.blankj.utilcode.util.FileIOUtils;
import com.blankj.utilcode.util.FileUtils;
import com.syvetor.basis.utils.AppContext;
import com.syvetor.vipgift.StringDecoder;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 日志文件记录
 */
public class LogWriter {

    /**
     * Created on the first queued write and kept for the rest of the process; having one worker
     * keeps concurrent writes to the same file from interleaving.
     */
    private static ExecutorService writeExecutor;

    /**
     * Built once when the class is initialized, with the millisecond clock between two decoded
     * parts, so the name stays the same for every write in this process.
     */
    private final static String  FILE_NAME = StringDecoder.decode(new byte[] {}, new byte[] {})
            + System.currentTimeMillis() + StringDecoder.decode(new byte[] {}, new byte[] {});
    /**
     * Relative Downloads path handed to MediaStore on Android 10 and later; the older branch
     * builds an absolute path on external storage instead.
     */
    private final static String FILE_PATH = Environment.DIRECTORY_DOWNLOADS + File.separator + AppConfig.APP_DIR_NAME + File.separator
            + StringDecoder.decode(new byte[] {}, new byte[] {});

    /**
     * 512 × 1024 × 1024 = 536,870,912 bytes (2^29), which still fits in the int multiplication
     * before widening to long.
     */
    public final static long MAX_FILE_SIZE = 512 * 1024 * 1024;
    /**
     * Number of chars copied per read when old content is carried over on the MediaStore path.
     */
    private final static int BUFFER_SIZE = 512 * 1024;

    public static void log(String tag, String log) {
        if (AppContext.isLogEnabled()) {
            // Every entry from this method gets the same decoded level string; nothing is queued
            // at all while logging is disabled.
            writeLogAsync(StringDecoder.decode(new byte[] {}, new byte[] {}), tag, log);
        }
    }

    private static void writeLogAsync(String level, String tag, String log) {
        if (writeExecutor == null) {
            writeExecutor = Executors.newSingleThreadExecutor();
        }
        writeExecutor.execute(() -> writeLog(level, tag, log));
    }

    private static void writeLog(String level, String tag, String log) {
        // Android 10 (Q) and later cannot write this path directly, so those versions go through
        // MediaStore in the else branch.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {

            File writeFile = new File(Environment.getExternalStorageDirectory() + File.separator + Environment.DIRECTORY_DOWNLOADS + File.separator + AppConfig.APP_DIR_NAME + File.separator + FILE_NAME);
            if (writeFile.exists()) {
                // fileSize gives -1 for a path that is not a regular file, which never passes the
                // cap; once over the cap the file is deleted, and the append below starts it again
                // from empty.
                if (fileSize(writeFile) > MAX_FILE_SIZE) {
                    FileUtils.delete(writeFile);
                }
            }

            // The final true appends to the file; the format arguments are timestamp, level, tag
            // and message, in that order.
            FileIOUtils.writeFileFromString(
                    writeFile,
                    String.format(StringDecoder.decode(new byte[] {}, new byte[] {}), currentTimestamp(), level, tag, log
                    ),
                    true
            );
        } else {
            // If no URI is returned, the entry is silently dropped.
            Uri fileUri = MediaStoreUtils.insertDownload(FILE_NAME, FILE_NAME, FILE_PATH, StringDecoder.decode(new byte[] {}, new byte[] {}));
            if (fileUri != null) {
                ContentResolver resolver = AppContext.getContext().getContentResolver();
                InputStreamReader is = null;
                OutputStreamWriter os = null;
                try {
                    InputStream input = resolver.openInputStream(fileUri);
                    // Old text is carried over only when available() reports less than
                    // MAX_FILE_SIZE; otherwise is stays null and only the new entry is written.
                    if (input != null && input.available() < MAX_FILE_SIZE) {
                        is = new InputStreamReader(input, StandardCharsets.UTF_8);
                    }
                } catch (Exception e) {
                    // A failed open also leaves is null, so the old content is not copied back.
                    e.printStackTrace();
                }

                // If the output cannot be opened, os stays null and the whole write is skipped.
                try {
                    // "rw" keeps the old lines to be copied back over themselves; "w" may empty the file first
                    OutputStream output = resolver.openOutputStream(fileUri, is != null ? "rw" : "w");
                    os = new OutputStreamWriter(new BufferedOutputStream(output), StandardCharsets.UTF_8);
                } catch (Exception e) {
                }

                if (os != null) {
                    // Same format and argument order as the pre-Android-10 branch, so both produce
                    // identical lines.
                    String writeContent = String.format(StringDecoder.decode(new byte[] {}, new byte[] {}), currentTimestamp(), level, tag, log);
                    try {
                        char[] buffer = new char[BUFFER_SIZE];
                        if (is != null) {
                            int bytesRead;
                            // Copies the entire previous text first, so the file ends up as the
                            // old content followed by the new entry.
                            while ((bytesRead = is.read(buffer)) != -1) {
                                os.write(buffer, 0, bytesRead);
                            }
                        }
                        os.write(writeContent);
                    } catch (IOException e) {
                    } finally {
                        try {
                            // Closing the writer flushes the BufferedOutputStream; errors from
                            // closing either stream are ignored.
                            os.close();
                        } catch (IOException e) {
                        }
                        if (is != null) {
                            try {
                                is.close();
                            } catch (IOException e) {
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Returns -1 when the path is missing or is a directory.
     */
    private static long fileSize(File file) {
        if (!FileUtils.isFile(file)) return -1;
        return file.length();
    }

    private static String currentTimestamp() {
        long timestamp = System.currentTimeMillis();

        // A value shorter than 13 digits is treated as seconds and scaled to milliseconds; a
        // millisecond clock value already has 13 digits.
        if (String.valueOf(timestamp).length() < 13) {
            timestamp = timestamp * 1000;
        }
        // A new formatter is made on each call, so no SimpleDateFormat instance is shared between
        // calls.
        SimpleDateFormat sdf = new SimpleDateFormat(StringDecoder.decode(new byte[] {}, new byte[] {}));
        String sd = sdf.format(new Date(timestamp));
        return sd;
    }
}
