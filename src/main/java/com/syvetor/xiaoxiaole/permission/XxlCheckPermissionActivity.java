/*
 * An activity that callers start through requestPermission, which first stores their callback in a
 * static field. onCreate leaves at once through rejectAndFinish if a denial was recorded within
 * the last day. Otherwise it shows the statement layout and, depending on isNotNeedImeiPermission,
 * starts either the requestPhoneState or the requestStorage flow in StoragePermissionRouter. The
 * router calls back into the package-private handlers below; each reports statistics and ends in
 * allowAndFinish or rejectAndFinish, which close the activity and then notify the stored callback.
 * Ordinary denials store a timestamp that holds off new prompts for 24 hours, while
 * never-ask-again outcomes store none.
 */
package com.syvetor.xiaoxiaole.permission;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.PermissionUtils;
import com.syvetor.basis.statistics.StatisticsReporter;
import com.syvetor.basis.utils.AppContext;
import com.syvetor.basis.utils.DeviceConfig;
import com.syvetor.basis.utils.LogUtils;
import com.syvetor.basis.utils.SharedPrefs;
import com.syvetor.drama.R;
import com.syvetor.vipgift.StringDecoder;

import java.util.concurrent.TimeUnit;

import permissions.dispatcher.PermissionRequest;
import unnamed.OrientationFixer;

/**
 * 消消乐权限检查Activity
 * <p>
 * 功能：检查权限 -> 申请权限 -> 关闭Activity并回调结果
 */
public class XxlCheckPermissionActivity extends AppCompatActivity {

    /**
     * Static, so it is shared by every launch and outlives the activity; a second
     * requestPermission replaces the earlier callback, and nothing in the code resets it to null.
     */
    public static PermissionCallback mXxlPermissionCallback;

    /**
     * 请求权限，回调结果
     */
    public static void requestPermission(PermissionCallback callback) {
        // Must be set before the launch, because the activity reads it only when it finishes.
        mXxlPermissionCallback = callback;
        ActivityUtils.startActivity(new Intent(AppContext.getContext(), XxlCheckPermissionActivity.class));
    }

    /**
     * 是否需要申请权限（未获取权限且 24 小时内未拒绝过）
     */
    public static boolean needRequestPermission(Context context) {
        // Example: with permissions missing and a denial 23 hours ago, this returns false; after
        // 25 hours it returns true.
        return !hasPermission(context) && !hasDenied();
    }

    /**
     * 存储权限是否已授予
     */
    public static boolean hasStoragePermission() {
        return PermissionUtils.isGranted(
                StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * 电话状态权限自身是否已授予（不判断设备是否需要）
     */
    public static boolean hasPhoneStatePermission() {
        boolean result = PermissionUtils.isGranted(StringDecoder.decode(new byte[]{}, new byte[]{}));
        LogUtils.debug(StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}) + result);
        return result;
    }

    /**
     * 是否已获取权限
     * 设备需要电话状态权限时，需同时满足存储权限+电话状态权限；
     * 否则只需存储权限。
     */
    public static boolean hasPermission(Context context) {
        // Uses the same device test as onCreate, so the permissions checked here match the flow
        // the activity actually starts.
        if (isNotNeedImeiPermission()) {
            // 设备不需要电话状态权限，只需存储权限
            return PermissionUtils.isGranted(
                    StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // 需同时满足存储权限+电话状态权限
        return PermissionUtils.isGranted(
                StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        OrientationFixer.fixOrientation(this);
        super.onCreate(savedInstanceState);
        // Checked here as well as in needRequestPermission, so a direct launch inside the 24-hour
        // window is rejected before any layout is shown.
        if (hasDenied()) {
            rejectAndFinish();
            return;
        }
        setContentView(R.layout.permission_statement);
        TextView permissionStorage = findViewById(R.id.permission_storage);
        // the bold lead-in is cut to the text, which is shorter where the hidden strings stay undecoded
        SpannableString permissionStorageString = new SpannableString(
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        permissionStorageString.setSpan(
                new StyleSpan(Typeface.BOLD), 0, Math.min(5, permissionStorageString.length()),
                Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        permissionStorage.setText(permissionStorageString);

        TextView permissionPhoneState = findViewById(R.id.permission_phonestate);
        SpannableString permissionPhoneStateString = new SpannableString(
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Same pattern with an eight-character lead-in; for example, a 20-character text bolds
        // indices 0 through 7.
        permissionPhoneStateString.setSpan(
                new StyleSpan(Typeface.BOLD), 0, Math.min(8, permissionPhoneStateString.length()),
                Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        permissionPhoneState.setText(permissionPhoneStateString);

        // 根据设备支持决定是否隐藏电话状态权限项
        if (isNotNeedImeiPermission()) {
            // 设备不需要电话状态权限，隐藏该项并只申请存储权限
            permissionPhoneState.setVisibility(View.GONE);
            // This branch reports only the page-show event, not the permission-request event.
            StoragePermissionRouter.requestPhoneState(this);
            StatisticsReporter.reportPageShow();
            return;
        }

        // 申请存储权限及电话状态权限
        StoragePermissionRouter.requestStorage(this);
        // Both events are reported on this path, whereas the other branch reports only the page
        // show.
        StatisticsReporter.reportPageShow();
        StatisticsReporter.reportPermissionRequest();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Every result is forwarded; the router picks out its own two request codes.
        StoragePermissionRouter.handleResult(this, requestCode, grantResults);
    }

    /**
     * 存储权限及电话状态权限已授予
     */
    void checkStorageNeedPermission() {
        // Reached both from the already-granted shortcut and from a full grant, so both
        // permissions are reported as granted without querying them again.
        StatisticsReporter.reportStoragePermission(true);
        StatisticsReporter.reportPhoneStatePermission(true);
        allowAndFinish();
    }

    /**
     * 存储权限（不含电话状态权限）已授予
     */
    void checkStorageNotPhoneStateNeedPermission() {
        StatisticsReporter.reportStoragePermission(true);
        allowAndFinish();
    }

    /**
     * 存储权限被拒
     */
    void onStorageDenied() {
        // The denial time is saved first so hasDenied blocks prompts for a day. The real grant
        // state is queried afterwards because a denial may still be a partial grant.
        saveDenied();
        StatisticsReporter.reportStoragePermission(hasStoragePermission());
        StatisticsReporter.reportPhoneStatePermission(hasPhoneStatePermission());
        rejectAndFinish();
    }

    /**
     * 存储权限（不含电话状态权限）被拒
     */
    void onStorageNotPhoneStateDenied() {
        saveDenied();
        // On this flow only the storage result is reported, and it is reported as false.
        StatisticsReporter.reportStoragePermission(false);
        rejectAndFinish();
    }

    /**
     * 存储权限（不含电话状态权限）显示rationale
     */
    void onStorageNotPhoneStateShowRationale(PermissionRequest request) {
        // Proceeds at once without showing any rationale of its own, so the system dialog appears
        // again.
        request.proceed();
    }

    /**
     * 存储权限显示rationale
     */
    void onStorageShowRationale(PermissionRequest request) {
        request.proceed();
    }

    /**
     * 存储权限拒绝且不再询问
     */
    void onStorageNeverAskAgain() {
        // No denial time is saved here, so later needRequestPermission calls are not held back by
        // the 24-hour window.
        StatisticsReporter.reportStoragePermission(hasStoragePermission());
        StatisticsReporter.reportPhoneStatePermission(hasPhoneStatePermission());
        rejectAndFinish();
    }

    /**
     * 存储权限（不含电话状态权限）拒绝且不再询问
     */
    void onStorageNotPhoneStateNeverAskAgain() {
        StatisticsReporter.reportStoragePermission(false);
        rejectAndFinish();
    }

    @Override
    public void finish() {
        // Reported on every finish, including the early reject in onCreate.
        StatisticsReporter.reportPageClose(true);
        super.finish();
        // A zero transition after super.finish closes the screen without animation.
        this.overridePendingTransition(0, 0);
    }

    /**
     * 记录权限拒绝时间，24 小时后才进行权限申请
     */
    private static void saveDenied() {
        SharedPrefs prefs = SharedPrefs.getInstance(AppContext.getContext());
        // Stores wall-clock milliseconds, which hasDenied compares with the current time.
        prefs.putLong(StringDecoder.decode(new byte[]{}, new byte[]{}), System.currentTimeMillis());
        prefs.apply();
    }

    /**
     * 24 小时内是否拒绝过权限
     */
    private static boolean hasDenied() {
        SharedPrefs prefs = SharedPrefs.getInstance(AppContext.getContext());
        long lastDeniedTime = prefs.getLong(StringDecoder.decode(new byte[]{}, new byte[]{}), 0L);
        // A missing key reads as 0, which puts the gap far above one day and gives false. Example:
        // denied at T and checked at T + 3,600,000 ms gives 3,600,000 < 86,400,000, so true. A
        // clock set backwards gives a negative gap, which also counts as recent.
        return System.currentTimeMillis() - lastDeniedTime < TimeUnit.DAYS.toMillis(1);
    }

    /**
     * 设备是否不需要电话状态权限
     */
    private static boolean isNotNeedImeiPermission() {
        boolean result;
        // Returns false, meaning phone state is needed, only when the SDK is below Q and
        // DeviceConfig reports isImeiRestricted as true. Every other case returns true.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q && DeviceConfig.getInstance().isImeiRestricted()) {
            result = false;
        } else {
            result = true;
        }
        if (result) {
            LogUtils.debug(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public void allowAndFinish() {
        // finish is called before the callback; if no callback is set, the activity simply closes.
        finish();
        if (mXxlPermissionCallback != null) {
            mXxlPermissionCallback.onAllowed();
        }
    }

    public void rejectAndFinish() {
        // Same order as allowAndFinish, but the callback is told the request was rejected.
        finish();
        if (mXxlPermissionCallback != null) {
            mXxlPermissionCallback.onRejected();
        }
    }

    public interface PermissionCallback {
        void onAllowed();

        void onRejected();
    }
}
