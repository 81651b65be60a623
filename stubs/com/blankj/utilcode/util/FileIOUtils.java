// Stand-in for AndroidUtilCode's FileIOUtils (the library is an AAR that needs AndroidX): only the members this project calls.
package com.blankj.utilcode.util;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;

public final class FileIOUtils {

    public static boolean writeFileFromString(File file, String content, boolean append) {
        if (!FileUtils.createOrExistsFile(file)) return false;
        try (FileWriter writer = new FileWriter(file, append)) {
            writer.write(content);
            return true;
        } catch (IOException e) {
            return false;
        }
    }
}
