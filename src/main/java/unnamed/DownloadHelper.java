/*
 * Runs downloads through the system DownloadManager and reacts to them with two broadcast
 * receivers, which are registered when the singleton is built. startDownload enqueues a download
 * on a worker thread and maps its id to a tag in downloadTags. It adds the tag to pendingTags, and
 * also to installTags when install is requested. The download receiver opens the finished file and
 * drops its tag from pendingTags, and the package receiver launches a package whose name is in
 * installTags. When both lists are empty, the receivers are unregistered, all state is cleared and
 * instance is reset, so the next getInstance starts over.
 */
package unnamed;

import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.Toast;

import com.syvetor.basis.utils.AppContext;
import com.syvetor.basis.utils.PackageUtils;
import com.syvetor.basis.utils.ToastHelper;
import com.syvetor.vipgift.StringDecoder;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

public class DownloadHelper {
    /**
     * Volatile so that the double-checked locking in getInstance publishes a fully built helper to
     * other threads.
     */
    private volatile static DownloadHelper            instance;
    private static final    String                    DOWNLOAD_DIR     = Environment.DIRECTORY_DOWNLOADS + File.separator + StringDecoder.decode(new byte[]{}, new byte[]{});
    private                 Context                   context;
    private                 DownloadManager           downloadManager;
    /**
     * Tags of downloads that have been queued but not yet reported complete; non-empty keeps the
     * receivers registered.
     */
    private                 List<String>              pendingTags;
    /**
     * Holds the tags of install-requested downloads; the package receiver matches them against
     * package names.
     */
    private                 List<String>              installTags;
    /**
     * Maps a DownloadManager id to its tag, or to the id's own text for untagged downloads.
     * Entries are only removed by unregisterReceivers.
     */
    private                 ConcurrentHashMap<Long, String> downloadTags;
    private                 BroadcastReceiver         packageReceiver;
    private                 BroadcastReceiver         downloadReceiver;

    private DownloadHelper(Context context) {
        // Keeps the application context, so the singleton and its receivers are not tied to a
        // caller's Activity.
        this.context = context.getApplicationContext();
        pendingTags = Collections.synchronizedList(new ArrayList<>()); // 初始化线程安全的待处理列表
        installTags = Collections.synchronizedList(new ArrayList<>()); // 初始化线程安全的安装列表
        downloadTags = new ConcurrentHashMap<>(); // 初始化线程安全的下载标签映射
        registerReceivers();
    }

    /**
     * Only the context passed on the first call, or the first call after a reset, is used.
     */
    public static DownloadHelper getInstance(Context context) {
        if (instance == null) {
            synchronized (DownloadHelper.class) {
                if (instance == null) {
                    instance = new DownloadHelper(context);
                }
            }
        }
        return instance;
    }

    private void registerReceivers() {
        packageReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                PushAutoTrackHelper.onBroadcastReceiver(this, context, intent);
                // The data's scheme-specific part is taken as a package name. A launch happens
                // only if the download's tag was exactly that package name.
                if (intent.getAction().equals(
                        StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    String packageName = intent.getData().getSchemeSpecificPart();
                    if (installTags.contains(packageName)) {
                        PackageUtils.launchApp(context, packageName);
                        installTags.remove(packageName);
                        // Launching removes the package from installTags, which may let the helper
                        // shut down.
                        releaseIfIdle();
                    }
                }
            }
        };
        IntentFilter filter = new IntentFilter();
        filter.addAction(StringDecoder.decode(new byte[]{}, new byte[]{}));
        filter.addDataScheme(StringDecoder.decode(new byte[]{}, new byte[]{}));
        context.registerReceiver(packageReceiver, filter);

        downloadReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                PushAutoTrackHelper.onBroadcastReceiver(this, context, intent);
                if (intent.getAction().equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    // If the extra is missing, the id is -1. If the cursor has no first row,
                    // localPath stays null.
                    long downloadId = intent.getLongExtra(
                            StringDecoder.decode(new byte[]{}, new byte[]{}), -1);
                    DownloadManager.Query query = new DownloadManager.Query();
                    query.setFilterById(downloadId);
                    Cursor cursor = null;
                    String localPath = null;
                    try {
                        // Query errors are printed and leave localPath null, so no file is opened,
                        // but the tag bookkeeping below still runs.
                        cursor = downloadManager.query(query);
                        if (cursor.moveToFirst()) {
                            int columnIndex = cursor.getColumnIndex(
                                    StringDecoder.decode(new byte[]{}, new byte[]{}));
                            localPath = cursor.getString(columnIndex);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    } finally {
                        if (cursor != null) {
                            cursor.close();
                        }
                    }
                    if (localPath != null) {
                        AppContext.openDownloadedFile(localPath, DownloadHelper.this.context);
                    }
                    // For an id not in downloadTags, adCode is null and the remove does nothing,
                    // but releaseIfIdle is still checked.
                    String adCode = DownloadHelper.this.downloadTags.get(downloadId);
                    // Untagged downloads were recorded under their id text, so this also clears
                    // them.
                    DownloadHelper.this.pendingTags.remove(adCode);
                    DownloadHelper.this.releaseIfIdle();
                }
            }
        };
        context.registerReceiver(downloadReceiver,
                                 new IntentFilter(StringDecoder.decode(new byte[]{}, new byte[]{}))
                                );
    }

    /**
     * Each call starts a new thread, so enqueueing never blocks the caller.
     */
    public void startDownload(final String appName, final String downloadUrl, final String tag, boolean install) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                downloadFile(appName, downloadUrl, tag, install);
            }
        }).start();
    }

    private void downloadFile(final String appName, String downloadUrl, final String tag, boolean install) {
        // Fetched lazily on the first download; the download receiver queries through this same
        // field.
        if (downloadManager == null) {
            downloadManager = (DownloadManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        try {
            Uri uri = Uri.parse(downloadUrl);
            DownloadManager.Request request = new DownloadManager.Request(uri);
            // Without an appName, the current time in milliseconds becomes the name; the decoded
            // suffix is then appended if missing.
            String fileName = appName != null ? appName : String.valueOf(System.currentTimeMillis());
            if (!fileName.endsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                fileName += StringDecoder.decode(new byte[]{}, new byte[]{});
            }
            // An earlier file at the target path is deleted before the new download is queued to
            // that name.
            File file = context.getExternalFilesDir(DOWNLOAD_DIR + File.separator + fileName);
            if (file.exists()) {
                file.delete();
            }
            request.setDestinationInExternalFilesDir(context, DOWNLOAD_DIR, fileName);
            request.setDescription((appName != null ? appName : "") + StringDecoder.decode(new byte[]{}, new byte[]{}));
            request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
            request.setMimeType(
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
            request.allowScanningByMediaScanner();
            request.setVisibleInDownloadsUi(true);
            long downloadId = downloadManager.enqueue(request);
            // Only tagged downloads can request an install launch, because install is ignored in
            // the untagged branch.
            if (!TextUtils.isEmpty(tag)) {
                downloadTags.put(downloadId, tag);
                pendingTags.add(tag);
                if (install) {
                    installTags.add(tag);
                }
            } else {
                // a download without a tag is kept by its id until it completes
                downloadTags.put(downloadId, String.valueOf(downloadId));
                pendingTags.add(String.valueOf(downloadId));
            }
        } catch (final Exception e) {
            // The failure happens on the worker thread, so the toast is posted to the main looper.
            // Nothing is recorded, so the lists are unaffected.
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    ToastHelper.makeText(DownloadHelper.this.context, appName + StringDecoder.decode(new byte[]{}, new byte[]{}), Toast.LENGTH_SHORT).show();
                }
            });
        }
    }

    /**
     * Checked after each completion and each launch; both lists must be empty before the receivers
     * are released.
     */
    private void releaseIfIdle() {
        if (pendingTags.isEmpty() && installTags.isEmpty()) {
            unregisterReceivers();
        }
    }

    private void unregisterReceivers() {
        context.unregisterReceiver(packageReceiver);
        context.unregisterReceiver(downloadReceiver);
        pendingTags.clear();
        installTags.clear();
        downloadTags.clear();
        // Nulling instance makes the next getInstance build a new helper that registers fresh
        // receivers.
        instance = null;
    }

    /**
     * Does nothing once the helper has already shut itself down, because instance is then null.
     */
    public static void release() {
        if (instance != null) {
            instance.unregisterReceivers();
        }
    }
}
