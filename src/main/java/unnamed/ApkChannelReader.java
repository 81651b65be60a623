/*
 * Resolves the app's channel id as a numeric string and caches it in the static channel field.
 * When AppContext is ready, each call reloads the value from PreferenceHelper. Otherwise a cached
 * value is reused; failing that, ChannelReader is asked, and failing that, the APK's zip entries
 * are scanned for an entry whose name carries the id. A value from any source that does not parse
 * as an int becomes the default id.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.text.TextUtils;

import java.io.IOException;
import java.util.Enumeration;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

import com.syvetor.basis.utils.AppContext;
import com.syvetor.basis.utils.PreferenceHelper;
import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.channel.library.ChannelReader;

public class ApkChannelReader {

    public static String channel;

    /**
     * Name of the last matching APK entry. It is null only before the first scan and "" if the
     * scan found nothing, so the APK is scanned once.
     */
    private static String channelEntryName;
    private final static String preferenceKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static int defaultChannelId = AppConfig.DEFAULT_CHANNEL_ID;

    public static String getChannel(Context context) {
        if (AppContext.isReady()) {
            channel = PreferenceHelper.getInstance().getString(StringDecoder.decode(new byte[]{}, new byte[]{}), "");
        } else {
            if (!TextUtils.isEmpty(channel)) {
                return channel;
            }

            // 先尝试从渠道库读取，读不到再从apk文件名中解析
            channel = ChannelReader.getChannel(context);

            if (TextUtils.isEmpty(channel)) {
                if (channelEntryName == null) {
                    loadChannelFromApk(context);
                }
                // The second token is the id. A name with one part, including "", leaves channel
                // empty, which the parse check below turns into the default.
                String[] split = channelEntryName.split(StringDecoder.decode(new byte[]{}, new byte[]{}));
                channel = "";
                if (split.length >= 2) {
                    channel = split[1];
                }
            }
        }
        try {
            // Parsing only validates. Null or "" throws too, so a source with no number ends as
            // the default id.
            Integer.parseInt(channel);
        } catch (Exception e) {
            channel = String.valueOf(defaultChannelId);
        }
        return channel;
    }


    /**
     * 从apk中查找渠道文件名
     */
    private synchronized static void loadChannelFromApk(Context context) {
        String sourceDir = context.getApplicationInfo().sourceDir;
        final String startWith = StringDecoder.decode(new byte[]{}, new byte[]{});
        ZipFile zipFile = null;
        try {
            // Opens the installed APK as a zip; any failure is printed and keeps whatever entry
            // name was stored before it.
            zipFile = new ZipFile(sourceDir);
            Enumeration<? extends ZipEntry> entries = zipFile.entries();
            while (entries.hasMoreElements()) {
                final ZipEntry entry = entries.nextElement();
                final String name = entry.getName();
                if (name.contains(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    // Throwing ends the scan at once; the catch below swallows it and keeps any
                    // name already stored.
                    throw new Exception(StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                // Later matches overwrite earlier ones, so the last matching entry in zip order
                // wins.
                if (name.startsWith(startWith)) {
                    channelEntryName = name;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (zipFile != null)
                try {
                    zipFile.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            // Set even after a failure, so getChannel can split it without a null check and never
            // rescans.
            if (channelEntryName == null) channelEntryName = "";
        }
    }

    /**
     * 写入渠道Id
     */
    private static void writeStoredId(Context context, int id) {
        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(context).edit();
        editor.putInt(preferenceKey, id);
        editor.apply();
    }

    /**
     * 读取存放渠道Id
     */
    private static int readStoredId(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context).getInt(preferenceKey, defaultChannelId);
    }


    /**
     * 更新渠道Id
     */
    public static void updateChannelId(Context context, int channelId) {
        // -1 resets the stored id to the default.
        if (channelId == -1) {
            writeStoredId(context, defaultChannelId);
        } else {
            writeStoredId(context, channelId);
        }
    }


}
