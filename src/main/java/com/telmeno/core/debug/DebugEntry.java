/*
 * Builds and shows a floating debug-tools list once storage access is granted, with entries that
 * open further debug panels. A caller constructs it with an Activity and calls
 * checkPermissionAndShow; the static requestPermission decides between the all-files-access
 * settings screen and a runtime permission request. Only a grant reaches showDebugTools, which
 * assembles five debug models and shows them. Each entry's action later creates a fresh panel
 * object bound to the same Activity.
 */
package com.telmeno.core.debug;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;

import com.blankj.utilcode.util.PermissionUtils;
import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.adcore.core.AdSdkManager;
import com.telmeno.core.base.utils.toast.ToastUtil;
import com.telmeno.core.debugtools.DebugToolsBuilder;
import com.telmeno.core.debugtools.DebugToolsManager;
import com.telmeno.core.debugtools.model.DebugModel;

public class DebugEntry {

    /**
     * The Activity is passed to every panel, model factory, toast and permission request, so it
     * must stay usable for as long as the shown tools can open panels.
     */
    private final Activity activity;

    public DebugEntry(Activity activity) {
        this.activity = activity;
    }

    /**
     * The flow is asynchronous: requestPermission may return before either callback runs. Denial
     * only shows a toast with decoded text, so the tools appear only through onGranted.
     */
    public void checkPermissionAndShow() {
        long tBTime = System.currentTimeMillis();

        requestPermission(activity, new PermissionUtils.SimpleCallback() {
            @Override
            public void onGranted() {
                long tBTime = System.currentTimeMillis();

                showDebugTools();

                long tATime = System.currentTimeMillis();

                if (tATime - tBTime > 1696754216610L){
                    System.out.println(tATime - tBTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onDenied() {
                long tBTime = System.currentTimeMillis();

                ToastUtil.show(activity,
                        StringDecoder.decode(new byte[]{}, new byte[]{}));

                long tATime = System.currentTimeMillis();

                if (tATime - tBTime > 1696754216610L){
                    System.out.println(tATime - tBTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });

        long tATime = System.currentTimeMillis();

        if (tATime - tBTime > 1696754216610L){
            System.out.println(tATime - tBTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    /**
     * Replaced on every showDebugTools call and read only there, so it refers to the builder from
     * the most recent grant.
     */
    private DebugToolsBuilder debugTools;

    private void showDebugTools() {
        long tBTime = System.currentTimeMillis();

        // These two models come from different factories but are built from the same Activity, and
        // both are added to the list below.
        DebugModel debugModel = DebugModelFactory.createDebugModel(activity);
        DebugModel debugModelHandStand = DebugModelBuilder.createDebugModel(activity);
        // The manager is created on the SDK context rather than the Activity. Models are added in
        // this order: the menu entry, the two factory models, the settings entry and the checker
        // entry. Each lambda runs only when its entry is chosen.
        debugTools = DebugToolsManager.with(AdSdkManager.getContext())
                .addDebugModel(DebugModel.newDebugModel(activity, StringDecoder.decode(new byte[]{}, new byte[]{}), () -> openEntryPanel()))
                .addDebugModel(debugModel)
                .addDebugModel(debugModelHandStand)
                .addDebugModel(DebugModel.newDebugModel(activity, StringDecoder.decode(new byte[]{}, new byte[]{}), () -> openLogPanel()))
                .addDebugModel(DebugModel.newDebugModel(activity,
                        StringDecoder.decode(new byte[]{}, new byte[]{}),
                        () -> openCachePanel()));


        // Called only after all five models have been added.
        debugTools.show();

        long tATime = System.currentTimeMillis();

        if (tATime - tBTime > 1696754216610L){
            System.out.println(tATime - tBTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void openEntryPanel() {
        long tBTime = System.currentTimeMillis();

        // A new LogDebugMenu is built on each tap, so no menu state carries over between openings.
        new LogDebugMenu(activity).showDebugPanel();

        long tATime = System.currentTimeMillis();

        if (tATime - tBTime > 1696754216610L){
            System.out.println(tATime - tBTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void openLogPanel() {
        long tBTime = System.currentTimeMillis();

        // Despite the method name, this opens DebugSettingsPanel.
        new DebugSettingsPanel(activity).show();

        long tATime = System.currentTimeMillis();

        if (tATime - tBTime > 1696754216610L){
            System.out.println(tATime - tBTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void openCachePanel() {
        long tBTime = System.currentTimeMillis();

        // Constructing DebugPanel calls init on the shared DebugChecker with this Activity before
        // the panel is shown.
        new DebugPanel(activity).showDebugPanel();

        long tATime = System.currentTimeMillis();

        if (tATime - tBTime > 1696754216610L){
            System.out.println(tATime - tBTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    /**
     * Request permission simply.
     *
     * @param callback The simple callback.
     */
    public static void requestPermission(Activity activity, final PermissionUtils.SimpleCallback callback) {
        long tBTime = System.currentTimeMillis();

        // Both conditions must hold: the app targets API 30 (R) or later and the device runs R or
        // later. If either is lower, for example an app targeting 29 on an R device, the runtime
        // permission path through PermissionUtils is used instead.
        if (activity.getApplicationInfo().targetSdkVersion >= Build.VERSION_CODES.R && Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            requestAllFilesAccess(activity, callback);
        } else {
            // The callback is passed straight to PermissionUtils, which calls onGranted or
            // onDenied once the user responds.
            PermissionUtils.permission(StringDecoder.decode(new byte[]{}, new byte[]{})).callback(callback).request();
        }

        long tATime = System.currentTimeMillis();

        if (tATime - tBTime > 1696754216610L){
            System.out.println(tATime - tBTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Grants right away when the app is already an external storage manager,
     * otherwise starts the settings activity for result.
     *
     * @param callback The simple callback.
     */
    private static void requestAllFilesAccess(Activity activity, final PermissionUtils.SimpleCallback callback) {
        long tBTime = System.currentTimeMillis();

        // When the app already holds all-files access, onGranted runs synchronously inside this
        // call. A null callback is tolerated on this branch.
        if (Environment.isExternalStorageManager()) {
            if (callback != null) callback.onGranted();
        } else {
            Intent intent = new Intent(StringDecoder.decode(new byte[]{}, new byte[]{}));
            intent.setData(Uri.parse(StringDecoder.decode(new byte[]{}, new byte[]{}) + activity.getPackageName()));
            // On this branch no callback is invoked here. The settings screen is started with
            // request code 99, and any result arrives through the Activity's onActivityResult.
            activity.startActivityForResult(intent, 99);
        }

        long tATime = System.currentTimeMillis();

        if (tATime - tBTime > 1696754216610L){
            System.out.println(tATime - tBTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

}
