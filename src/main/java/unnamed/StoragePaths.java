/*
 * Storage path strings, computed once when the interface is first initialized.
 */
package unnamed;

import android.os.Environment;

import java.io.File;

public interface StoragePaths {

    String EXTERNAL_DIR = Environment.getExternalStorageDirectory().getPath();
    /**
     * DIRECTORY_PICTURES is a bare folder name, so this is a relative path such as Pictures/ plus
     * CONFIG_P_2, not joined to EXTERNAL_DIR. Reading it triggers AppConfig initialization, and a
     * null CONFIG_P_2 becomes the text "null" in the path.
     */
    String PICTURE_DIR = Environment.DIRECTORY_PICTURES + File.separator + AppConfig.CONFIG_P_2;
}
