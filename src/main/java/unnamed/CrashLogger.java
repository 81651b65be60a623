/*
 * Sets up Bugly crash reporting through BuglyHelper and, in debug builds only, saves each crash's
 * type, message and stack trace to a text file. On API 29 and above the file goes into Downloads
 * through MediaStore; below that it is written under the external storage root. Both writers
 * swallow every exception, so a failed save never disturbs crash handling. The provider returns
 * null, so it never adds extra key-value info to reports.
 */
package unnamed;

import android.content.ContentResolver;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;

import com.blankj.utilcode.util.FileUtils;
import com.syvetor.basis.utils.AppContext;
import com.syvetor.bugly.BuglyHelper;
import com.syvetor.vipgift.StringDecoder;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.nio.charset.StandardCharsets;
import java.util.Date;
import java.util.Map;

/**
 * 崩溃日志记录工具
 */
public class CrashLogger {
    private static final int MAX_LOG_SIZE = 1024 * 512;

    /**
     * The holder creates the instance when getInstance is first called.
     */
    private static class Holder {
        private static final CrashLogger INSTANCE = new CrashLogger();
    }

    public static CrashLogger getInstance(){
        return Holder.INSTANCE;
    }

    /**
     * Channel and versions come from AppInitializer.initUmengCrash; the device id and model are
     * read here.
     */
    public void uploadCrash(String channel, String appVersionName, String appVersionCode){
        BuglyHelper.init(AppContext.getApplication(),
                channel,
                DeviceInfo2.getDeviceId(AppContext.getApplication()),
                android.os.Build.MODEL,
                appVersionName,
                appVersionCode,
                AppContext.isDebug(),
                new BuglyHelper.ExtraInfoProvider() {
                    @Override
                    public Map<String, String> getExtraInfo(int isNativeCrashed, String crashType, String errorMessage, String stackTrace) {
                        if(AppContext.isDebug()) {
                            StringBuilder builder = new StringBuilder();
                            builder.append(crashType).append("\n").append(errorMessage).append("\n").append(stackTrace).append("\n");
                            // API 29 switches to MediaStore because scoped storage limits direct
                            // paths on external storage.
                            if (android.os.Build.VERSION.SDK_INT >= 29) {
                                CrashLogger.this.saveToDownloads(builder.toString());
                            } else {
                                CrashLogger.this.writeToExternalStorage(builder.toString());
                            }
                        }
                        return null;
                    }
                }
        );
    }

    private void saveToDownloads(String message) {

        // Files land under Downloads/APP_PREFIX/ in a decoded subfolder; the timestamp in the name
        // gives each crash its own file.
        String subPath = Environment.DIRECTORY_DOWNLOADS + File.separator + AppConfig.APP_PREFIX + File.separator + StringDecoder.decode(new byte[]{}, new byte[]{});
        String fileName = StringDecoder.decode(new byte[]{}, new byte[]{}) + System.currentTimeMillis() + StringDecoder.decode(new byte[]{}, new byte[]{});
        try {
            Uri uri = MediaStoreUtils.insertDownload(fileName, fileName, subPath, StringDecoder.decode(new byte[]{}, new byte[]{}));
            // A null uri means MediaStore refused the insert, and nothing is written.
            if (uri == null) {
                return;
            }
            ContentResolver resolver = AppContext.getApplication().getContentResolver();
            OutputStreamWriter writer = new OutputStreamWriter(new BufferedOutputStream(resolver.openOutputStream(uri)), StandardCharsets.UTF_8);
            try {
                writer.write(StringDecoder.decode(new byte[]{}, new byte[]{}));
                writer.write(new Date().toString());
                writer.write("\n");
                writer.write(message);
                writer.flush();
            } catch (IOException e) {
            } finally {
                try {
                    // Closing in finally releases the MediaStore stream even if a write fails.
                    writer.close();
                } catch (IOException e) {
                }
            }

        } catch (Exception e){
        }
    }

    private void writeToExternalStorage(String message) {
        try {
            String fileFullPath = Environment.getExternalStorageDirectory() +  File.separator + AppConfig.APP_PREFIX + File.separator + StringDecoder.decode(new byte[]{}, new byte[]{}) + File.separator + StringDecoder.decode(new byte[]{}, new byte[]{}) + System.currentTimeMillis() + StringDecoder.decode(new byte[]{}, new byte[]{});
            File file = new File(fileFullPath);
            FileUtils.createOrExistsFile(file);
            // Opened in append mode, though the timestamped name usually makes the file new.
            FileOutputStream fos = new FileOutputStream(file, true);
            // A decoded pattern in the message is replaced with newlines before writing.
            write(fos, message.replaceAll(StringDecoder.decode(new byte[]{}, new byte[]{}), "\n"));
            fos.flush();
            fos.close();
        } catch (Exception e) {
        }
    }

    /**
     * Flushes but does not close the writer, so the caller keeps ownership of the stream;
     * writeToExternalStorage closes fos itself.
     */
    private void write(OutputStream outputStream, String msg) throws IOException {
        if (msg == null) {
            return;
        }

        String lineSeparator = System.getProperty(StringDecoder.decode(new byte[]{}, new byte[]{}));
        if(lineSeparator == null){
            // Falls back to "\n" when the system property is missing.
            lineSeparator = "\n";
        }
        OutputStreamWriter writer = new OutputStreamWriter(outputStream, StringDecoder.decode(new byte[]{}, new byte[]{}));
        writer.write(StringDecoder.decode(new byte[]{}, new byte[]{}));
        writer.write(new Date().toString());
        writer.write(lineSeparator);
        writer.write(msg);
        writer.flush();
    }


}
