/*
 * Routes the two runtime-permission flows of XxlCheckPermissionActivity, one under REQUEST_STORAGE
 * and one under REQUEST_PHONE_STATE, each with its own permission set. Each request entry first
 * short-circuits to the host's granted callback when the set is already held. When a rationale
 * should be shown, it hands the host a PermissionRequest; otherwise it asks the system directly.
 * The system's answer returns through the host's onRequestPermissionsResult into handleResult,
 * which uses the request code to choose that flow's granted, denied or never-ask-again callback.
 * The class keeps no state of its own; only the weak host reference inside each request object
 * spans the wait for the user.
 */
package com.syvetor.xiaoxiaole.permission;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;

import java.lang.ref.WeakReference;

import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.PermissionUtils;

/**
 * 权限请求与结果回调集中处理
 */
final class StoragePermissionRouter {

    // ==================== requestCode ====================

    private static final int REQUEST_STORAGE = 0;
    /**
     * Request codes are how handleResult tells the two flows apart, so they must stay distinct and
     * match the codes passed to requestPermissions.
     */
    private static final int REQUEST_PHONE_STATE = 1;

    /**
     * Permission set of the REQUEST_STORAGE flow, reused for the granted check, the rationale
     * check, the request itself and the never-ask-again test.
     */
    private static final String[] STORAGE_PERMISSIONS = new String[]{};

    /**
     * Permission set of the REQUEST_PHONE_STATE flow, used in the same four places as the storage
     * set.
     */
    private static final String[] PHONE_STATE_PERMISSIONS = new String[]{};

    /**
     * Private constructor, since only the static entry points are meant to be used.
     */
    private StoragePermissionRouter() {
    }

    // ==================== 请求入口 ====================

    /**
     * 请求存储权限及电话状态权限
     */
    static void requestStorage(@NonNull XxlCheckPermissionActivity host) {
        // Already granted: skip the system dialog and report success straight away.
        if (PermissionUtils.hasSelfPermissions(host, STORAGE_PERMISSIONS)) {
            host.checkStorageNeedPermission();
            return;
        }

        // Rationale case: the host decides through the request object whether to ask again or
        // cancel; the host shown here always proceeds.
        if (PermissionUtils.shouldShowRequestPermissionRationale(host, STORAGE_PERMISSIONS)) {
            host.onStorageShowRationale(new StorageRequest(host));
            return;
        }

        // The answer arrives later in the host's onRequestPermissionsResult carrying
        // REQUEST_STORAGE.
        ActivityCompat.requestPermissions(host, STORAGE_PERMISSIONS, REQUEST_STORAGE);
    }

    /**
     * 请求存储权限（不含电话状态权限）
     */
    static void requestPhoneState(@NonNull XxlCheckPermissionActivity host) {
        if (PermissionUtils.hasSelfPermissions(host, PHONE_STATE_PERMISSIONS)) {
            host.checkStorageNotPhoneStateNeedPermission();
            return;
        }

        if (PermissionUtils.shouldShowRequestPermissionRationale(host, PHONE_STATE_PERMISSIONS)) {
            host.onStorageNotPhoneStateShowRationale(new PhoneStateRequest(host));
            return;
        }

        // The answer arrives later carrying REQUEST_PHONE_STATE, which handleResult routes to the
        // phone-state branch.
        ActivityCompat.requestPermissions(host, PHONE_STATE_PERMISSIONS, REQUEST_PHONE_STATE);
    }

    // ==================== 结果处理 ====================

    /**
     * 统一处理权限申请结果
     */
    static void handleResult(@NonNull XxlCheckPermissionActivity host,
                             int requestCode,
                             @NonNull int[] grantResults) {
        // Request codes other than the two defined here fall to default and are ignored.
        switch (requestCode) {
            case REQUEST_STORAGE:
                // verifyPermissions is true only when every entry is granted, so a partial grant
                // is handled as a denial.
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    host.checkStorageNeedPermission();
                } else if (!PermissionUtils.shouldShowRequestPermissionRationale(host, STORAGE_PERMISSIONS)) {
                    host.onStorageNeverAskAgain();
                } else {
                    host.onStorageDenied();
                }
                break;

            case REQUEST_PHONE_STATE:
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    host.checkStorageNotPhoneStateNeedPermission();
                } else if (!PermissionUtils.shouldShowRequestPermissionRationale(host, PHONE_STATE_PERMISSIONS)) {
                    host.onStorageNotPhoneStateNeverAskAgain();
                } else {
                    host.onStorageNotPhoneStateDenied();
                }
                break;

            default:
                break;
        }
    }

    // ==================== 内部请求实现 ====================

    private static final class StorageRequest implements PermissionRequest {
        /**
         * A weak reference keeps a pending rationale request from holding on to the activity; each
         * method does nothing once the activity has been collected.
         */
        private final WeakReference<XxlCheckPermissionActivity> activityRef;

        private StorageRequest(XxlCheckPermissionActivity host) {
            this.activityRef = new WeakReference<>(host);
        }

        @Override
        public void proceed() {
            XxlCheckPermissionActivity host = activityRef.get();
            if (host == null) return;
            // Re-issues the same request code so the answer still lands in the REQUEST_STORAGE
            // branch of handleResult.
            ActivityCompat.requestPermissions(host, STORAGE_PERMISSIONS, REQUEST_STORAGE);
        }

        @Override
        public void cancel() {
            XxlCheckPermissionActivity host = activityRef.get();
            if (host == null) return;
            // Cancelling the rationale counts as an ordinary denial, which in the host also
            // records the denial time.
            host.onStorageDenied();
        }
    }

    private static final class PhoneStateRequest implements PermissionRequest {
        private final WeakReference<XxlCheckPermissionActivity> activityRef;

        private PhoneStateRequest(XxlCheckPermissionActivity host) {
            this.activityRef = new WeakReference<>(host);
        }

        @Override
        public void proceed() {
            XxlCheckPermissionActivity host = activityRef.get();
            if (host == null) return;
            ActivityCompat.requestPermissions(host, PHONE_STATE_PERMISSIONS, REQUEST_PHONE_STATE);
        }

        @Override
        public void cancel() {
            XxlCheckPermissionActivity host = activityRef.get();
            if (host == null) return;
            host.onStorageNotPhoneStateDenied();
        }
    }
}
