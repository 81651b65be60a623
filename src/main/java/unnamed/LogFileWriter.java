/*
 * Appends text lines to a named file under the application's external files directory, on an IO
 * worker thread. The file is deleted and started afresh once it grows past a size cap. The
 * application context is fetched from the service locator on every write, so writes made while it
 * is null are dropped silently.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.blankj.utilcode.util.FileIOUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.base.services.ServiceLocator;
import com.telmeno.core.base.services.IModuleSceneAdService;
import com.telmeno.core.base.utils.FileUtil;

import java.io.File;

public class LogFileWriter {

    private final String fileName;
    /**
     * The cap is 1024 * 1024 * 256 = 268,435,456 bytes. This int product fits below
     * Integer.MAX_VALUE before it is widened to long.
     */
    private static final long MAX_FILE_SIZE = 1024 * 1024 * 256;
    private static final String DEFAULT_FILE_NAME = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * A null or empty name falls back to DEFAULT_FILE_NAME, so fileName is never null.
     */
    LogFileWriter(String fileName) {
        if (TextUtils.isEmpty(fileName)) {
            this.fileName = DEFAULT_FILE_NAME;
        } else
            this.fileName = fileName;
    }

    public void write(String content) {
        ThreadUtils.executeByIo(new ThreadUtils.Task<Object>() {
            @Override
            public Object doInBackground() throws Throwable {
                Context context = ServiceLocator.getService(IModuleSceneAdService.class).getApplication();
                if (context == null)
                    return null;
                File file = new File(context.getExternalFilesDir(StringDecoder.decode(new byte[]{}, new byte[]{})), fileName);
                final long size = FileUtil.getFileSize(file);
                // Start over once the file grows past the size limit
                if (file.exists() && size > MAX_FILE_SIZE) {
                    // Size is checked before each append, not after. A file can therefore pass the
                    // cap by one line and is only reset on the next write.
                    FileUtil.deleteFile(file.getPath());
                }
                // The true flag selects append mode, and the added newline keeps one entry per
                // line.
                FileIOUtils.writeFileFromString(file, content + "\n", true);
                return null;
            }

            // All three callbacks are empty, so a failed or cancelled write goes unreported and is
            // not retried.
            @Override
            public void onSuccess(Object result) {

            }

            @Override
            public void onCancel() {

            }

            @Override
            public void onFail(Throwable t) {

            }
        });

    }
}
