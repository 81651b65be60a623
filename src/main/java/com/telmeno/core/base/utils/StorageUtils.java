/*
 * Stores each key's text in its own file under the app's files folder; read returns an empty
 * string for a missing or unreadable file, append joins entries with a separator, and write
 * replaces the text.
 */
package com.telmeno.core.base.utils;

import android.content.Context;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/** Small text records kept in the app's own files, one file per key. */
public class StorageUtils {

    public static String read(Context context, String key) {
        File file = fileFor(context, key);
        try {
            return file.exists() ? new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8) : "";
        } catch (IOException e) {
            return "";
        }
    }

    public static void append(Context context, String key, String text, String separator) {
        File file = fileFor(context, key);
        // The separator goes only between entries: a missing or empty file gets the text alone,
        // since its length is 0 in both cases.
        FileUtil.appendToFile(file.getPath(), (file.length() > 0 ? separator : "") + text);
    }

    /** Replaces the record's text. */
    public static void write(Context context, String key, String text) {
        File file = fileFor(context, key);
        // Deleting first makes the following append start from an empty file.
        FileUtil.deleteFile(file.getPath());
        FileUtil.appendToFile(file.getPath(), text);
    }

    private static File fileFor(Context context, String key) {
        // String.valueOf makes a null key hash as the text null.
        return new File(context.getFilesDir(), "storage_" + Integer.toHexString(String.valueOf(key).hashCode()));
    }
}
