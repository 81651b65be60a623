/*
 * File helpers for appending text, reading a size and deleting; each reports an IO failure through
 * its return value instead of throwing.
 */
package com.telmeno.core.base.utils;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;

public class FileUtil {

    /** Appends the text to the file, creating it and its folders where missing; false where that fails. */
    public static boolean appendToFile(String path, String content) {
        File file = new File(path);
        File parent = file.getParentFile();
        // A missing folder that mkdirs cannot create ends the call with false before any writer is
        // opened.
        if (parent != null && !parent.exists() && !parent.mkdirs()) {
            return false;
        }
        try (FileWriter writer = new FileWriter(file, true)) {
            writer.write(content);
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    public static long getFileSize(File file) {
        // A null path, a missing file or a directory counts as 0 bytes.
        return file != null && file.isFile() ? file.length() : 0L;
    }

    public static boolean deleteFile(String path) {
        File file = new File(path);
        return !file.exists() || file.delete();
    }
}
