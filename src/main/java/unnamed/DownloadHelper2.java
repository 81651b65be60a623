/*
 * Queues file downloads through the Android DownloadManager from a process-wide helper, opens each
 * finished file, and tracks outstanding work by key. download hands off to a worker thread, where
 * startDownload enqueues the request and records its id and key. Two receivers registered in the
 * constructor then react: one opens the completed file when a path is found and drops its key from
 * pendingNames, and the other launches a name found in persistentNames. Once both lists are empty,
 * the helper unregisters its receivers and clears the singleton.
 */
package unnamed;

import com.syvetor.basis.utils.PackageUtils;
import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.base.common.constants.PathConstants;
import com.telmeno.core.base.utils.toast.ToastUtil;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

public class DownloadHelper2 {
    /**
     * volatile so the double-checked locking in getInstance publishes a fully built helper;
     * teardown resets it to null.
     */
    private static volatile DownloadHelper2 instance;

    private Context appContext;
    private DownloadManager downloadManager;
    private BroadcastReceiver installReceiver;
    private BroadcastReceiver downloadCompleteReceiver;
    /**
     * Maps each enqueued id to its key, or to the id's own text when no key was given, for the
     * completion receiver to look up.
     */
    private ConcurrentHashMap<Long, String> downloadKeys;
    /**
     * Keys of downloads not yet reported complete; synchronized lists are used because
     * startDownload runs on worker threads while the receivers run on the main thread.
     */
    private List<String> pendingNames;
    /**
     * Keys enqueued with persistent set; they survive download completion and keep the helper
     * alive until the first receiver sees that name.
     */
    private List<String> persistentNames;

    public static DownloadHelper2 getInstance(Context context) {
        if (instance == null) {
            synchronized (DownloadHelper2.class) {
                if (instance == null) {
                    instance = new DownloadHelper2(context);
                }
            }
        }
        return instance;
    }

    private DownloadHelper2(Context context) {
        // Receivers register on the application context, the same one teardown later unregisters
        // from.
        appContext = context.getApplicationContext();
        pendingNames = Collections.synchronizedList(new ArrayList<>());
        persistentNames = Collections.synchronizedList(new ArrayList<>());
        downloadKeys = new ConcurrentHashMap<>();
        registerReceivers();
    }

    private void registerReceivers() {
        installReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                PushAutoTrackHelper.onBroadcastReceiver(this, context, intent);
                if (intent.getAction().equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    // The scheme-specific part of the intent data is the name looked up; names
                    // absent from persistentNames are ignored.
                    String name = intent.getData().getSchemeSpecificPart();
                    if (persistentNames.contains(name)) {
                        PackageUtils.launchApp(context, name);
                        persistentNames.remove(name);
                        destroyIfIdle();
                    }
                }
            }
        };
        IntentFilter filter = new IntentFilter();
        filter.addAction(StringDecoder.decode(new byte[]{}, new byte[]{}));
        filter.addDataScheme(StringDecoder.decode(new byte[]{}, new byte[]{}));
        appContext.registerReceiver(installReceiver, filter);

        downloadCompleteReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                PushAutoTrackHelper.onBroadcastReceiver(this, context, intent);
                if (intent.getAction().equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    long id = intent.getLongExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), -1);
                    DownloadManager.Query query = new DownloadManager.Query();
                    query.setFilterById(id);
                    Cursor cursor = null;
                    String path = null;
                    try {
                        cursor = downloadManager.query(query);
                        if (cursor.moveToFirst()) {
                            // On API 23 and below the path is read from one column directly; newer
                            // levels read a URI string from another column and take its path,
                            // leaving path null if that string is null.
                            if (Build.VERSION.SDK_INT <= 23) {
                                path = cursor.getString(cursor.getColumnIndex(StringDecoder.decode(new byte[]{}, new byte[]{})));
                            } else {
                                String uri = cursor.getString(cursor.getColumnIndex(StringDecoder.decode(new byte[]{}, new byte[]{})));
                                if (uri != null) {
                                    path = Uri.parse(uri).getPath();
                                }
                            }
                        }
                    } catch (Exception e) {
                        // Any exception during the query leaves path null, so no file is opened,
                        // but the key cleanup below still runs.
                        e.printStackTrace();
                        path = null;
                    } finally {
                        if (cursor != null) {
                            cursor.close();
                        }
                    }
                    if (path != null) {
                        PackageUtils.openFile(appContext, new File(path));
                    }
                    // An id this helper never enqueued yields null, which removes nothing; the
                    // downloadKeys entry itself stays until teardown.
                    String name = downloadKeys.get(id);
                    pendingNames.remove(name);
                    destroyIfIdle();
                }
            }
        };
        appContext.registerReceiver(downloadCompleteReceiver, new IntentFilter(StringDecoder.decode(new byte[]{}, new byte[]{})));
    }

    /**
     * Returns at once; each call gets its own thread, so the enqueue order across calls is not
     * fixed.
     */
    public void download(final String fileName, final String url, final String key, final boolean persistent) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                startDownload(fileName, url, key, persistent);
            }
        }).start();
    }

    private void startDownload(final String fileName, String url, String key, boolean persistent) {
        if (downloadManager == null) {
            downloadManager = (DownloadManager) appContext.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        try {
            Uri uri = Uri.parse(url);
            DownloadManager.Request request = new DownloadManager.Request(uri);
            // A null fileName becomes the millisecond clock as text, and the suffix is appended
            // only when missing, so it is never doubled.
            String name = fileName == null ? String.valueOf(System.currentTimeMillis()) : fileName;
            if (!name.endsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                name = name + StringDecoder.decode(new byte[]{}, new byte[]{});
            }
            request.setDestinationInExternalPublicDir(PathConstants.DOWNLOAD_DIR, name);
            request.setDescription((fileName != null ? fileName : "") + StringDecoder.decode(new byte[]{}, new byte[]{}));
            request.setNotificationVisibility(1);
            request.setMimeType(StringDecoder.decode(new byte[]{}, new byte[]{}));
            request.allowScanningByMediaScanner();
            request.setVisibleInDownloadsUi(true);
            long id = downloadManager.enqueue(request);
            if (!TextUtils.isEmpty(key)) {
                downloadKeys.put(id, key);
                pendingNames.add(key);
                // A persistent key sits in both lists, so the completion receiver alone cannot
                // make the helper idle.
                if (persistent) {
                    persistentNames.add(key);
                }
            } else {
                // a download without a key is kept by its id until it completes
                downloadKeys.put(id, String.valueOf(id));
                pendingNames.add(String.valueOf(id));
            }
        } catch (Exception e) {
            // The toast is posted to the main looper because this runs on a worker thread; nothing
            // is recorded for a failed request.
            Handler handler = new Handler(Looper.getMainLooper());
            handler.post(new Runnable() {
                @Override
                public void run() {
                    ToastUtil.makeText(appContext,
                            fileName + StringDecoder.decode(new byte[]{}, new byte[]{}), 0).show();
                }
            });
        }
    }

    // Releases everything once no download is tracked any more.
    private void destroyIfIdle() {
        if (pendingNames.isEmpty() && persistentNames.isEmpty()) {
            teardown();
        }
    }

    private void teardown() {
        appContext.unregisterReceiver(installReceiver);
        appContext.unregisterReceiver(downloadCompleteReceiver);
        pendingNames.clear();
        persistentNames.clear();
        downloadKeys.clear();
        // Clearing the singleton lets the next getInstance build a new helper that registers its
        // receivers again.
        instance = null;
    }

    /**
     * Tears down even with downloads outstanding; does nothing when no helper exists.
     */
    public static void releaseInstance() {
        if (instance != null) {
            instance.teardown();
        }
    }
}
