/*
 * Resolves a channel string and caches a non-empty result in a static field. getChannel first asks
 * com.telmeno.core.channel.library.b.a, and only when that is empty does it fall back to
 * readChannelFromApk, which walks the installed APK's zip entries and remembers a matching entry
 * name. That name is split on a separator, and its second part is kept only if it parses as an
 * integer; otherwise the channel becomes an empty string.
 */
package com.telmeno.core.channel.library;

import android.content.Context;
import android.text.TextUtils;

import com.syvetor.vipgift.StringDecoder;

import java.io.IOException;
import java.util.Enumeration;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

public class ChannelReader {
    /**
     * Cached result: a non-empty value short-circuits later getChannel calls, while an empty value
     * makes the next call run the lookup again.
     */
    public static String channel;
    /**
     * Null until readChannelFromApk runs and never null afterwards, because the scan stores an
     * empty string when nothing matched; getChannel's null check relies on this to skip rescanning
     * the APK.
     */
    private static String channelEntryName = null;
    private static final String channelEntryPrefix = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static String getChannel(Context context) {
        long startTime = System.currentTimeMillis();
        if (!TextUtils.isEmpty(channel)) {
            String result = channel;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1696754216563L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }
        // The value from b.a takes priority and is written to channel even when empty; only an
        // empty result triggers the APK fallback.
        String libraryChannel = com.telmeno.core.channel.library.b.a(context);
        channel = libraryChannel;
        if (TextUtils.isEmpty(libraryChannel)) {
            if (channelEntryName == null) {
                readChannelFromApk(context);
            }
            // Only the second segment is used. A name that splits into three parts keeps part 1,
            // while a name with no separator, or the empty name stored after a failed scan, yields
            // one part and leaves channel empty.
            String[] split = channelEntryName.split(StringDecoder.decode(new byte[]{}, new byte[]{}));
            channel = "";
            if (split.length >= 2) {
                channel = split[1];
            }
            try {
                // This is a numeric check only, and the parsed value is discarded. A segment like
                // "12" is kept as text, while "a1" or a value beyond int range resets channel to
                // empty.
                Integer.parseInt(channel);
            } catch (Exception unused) {
                channel = "";
            }
        }
        String result = channel;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1696754216563L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    // Scans the APK entries for a marker entry whose name carries the channel
    private static synchronized void readChannelFromApk(Context context) {
        long startTime = System.currentTimeMillis();
        String sourceDir = context.getApplicationInfo().sourceDir;
        String prefix = StringDecoder.decode(new byte[]{}, new byte[]{});
        ZipFile zipFile = null;
        try {
            zipFile = new ZipFile(sourceDir);
            Enumeration<? extends ZipEntry> entries = zipFile.entries();
            while (entries.hasMoreElements()) {
                String name = entries.nextElement().getName();
                if (name.startsWith(prefix)) {
                    // Each matching entry overwrites the previous one, so the last match in the
                    // zip's enumeration order wins.
                    channelEntryName = name;
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (zipFile != null) {
                try {
                    zipFile.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            // This sits in finally so that even an IOException leaves a non-null name, and
            // getChannel then splits an empty string instead of throwing NullPointerException.
            if (channelEntryName == null) {
                channelEntryName = "";
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1696754216564L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
