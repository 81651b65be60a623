/*
 * Settings screen that shows or hides a fixed set of panels according to a PrivacySettingBean in
 * the launching Intent, sends taps on those panels to helper calls, and keeps two on/off switches.
 * onCreate reads the notification switch from shared preferences and the news switch from
 * DeviceConfig, then runs parseIntent, initView and setViews in that order, because setViews needs
 * both the bean and the bound views. The notification switch is flipped and saved at once on tap.
 * The news switch changes only after the user confirms in a dialog, which then finishes the
 * activity and restarts the process.
 */
package com.syvetor.syhsdk.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.syvetor.basis.base.dialog.CommonConfirmDialog;
import com.syvetor.basis.componentprovider.syh.bean.PrivacySettingBean;
import com.syvetor.basis.utils.AppContext;
import com.syvetor.basis.utils.DeviceConfig;
import com.syvetor.basis.utils.ProcessPhoenix;
import com.syvetor.syhsdk.R;
import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.adcore.core.AdSdkManager;
import com.telmeno.core.base.BaseActivity;
import com.telmeno.core.support.functions.SupportFunctions;
import com.telmeno.core.support.functions.setting.SettingBean;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import unnamed.SharedPrefsHelper;
import unnamed.StatusBarUtils;

public class PrivacySettingActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Filled by parseIntent before setViews reads it; when the Intent has no bean, this keeps
     * SettingBean's own default flags.
     */
    private SettingBean mSettingBean;
    /**
     * Notification switch state, written back to preferences on every toggle so the next launch
     * reads the same value.
     */
    private boolean mOpenSwitch;
    private ImageView mSettingBack;
    private ImageView mOpenNotification;
    private ImageView mSettingOpenNews;
    private RelativeLayout mNotificationPanel,mPrivacyPanel,
                            mUserTermPanel,mSdkListPanel,
                            mPermissionPanel,mRollbackPanel,mFeedbackPanel,mUserDataList;
    private TextView mSettingLogoutAccount;
    /**
     * Preference store opened once in onCreate and reused by onClick to save the notification
     * switch.
     */
    private SharedPrefsHelper mSharePrefenceUtils;

    // switch icons: [0] on, [1] off
    private static int[] mDrawableId = {R.mipmap.ssdk_setting_switch_on,
                                        R.mipmap.ssdk_setting_switch_off};
    /**
     * News switch state read from DeviceConfig; only the confirm button of the restart dialog
     * changes it.
     */
    private boolean mOpenNewsSwitch;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtils.setStatusBarLightMode(this,false);
        setContentView(R.layout.weather_support_activity_setting);
        mSharePrefenceUtils=new SharedPrefsHelper(AdSdkManager.getApplication(),
                StringDecoder.decode(new byte[0], new byte[0]));
        // Defaults to false when the key has never been written, so a first launch shows the off
        // icon.
        mOpenSwitch=mSharePrefenceUtils.getBooleanWithDefault(
                StringDecoder.decode(new byte[0], new byte[0]),false);
        mOpenNewsSwitch = DeviceConfig.getInstance().isNewsSwitchOpen();
        parseIntent();
        initView();
        setViews();
    }

    private void parseIntent() {
        Intent intent=getIntent();
        // A missing extra yields null here, so the null check below skips copying and every panel
        // uses the SettingBean defaults.
        PrivacySettingBean privacySettingBean= (PrivacySettingBean) intent.getSerializableExtra(StringDecoder.decode(new byte[0], new byte[0]));
        mSettingBean=new SettingBean();
        if(privacySettingBean != null){
            mSettingBean.setShowPrivacy(privacySettingBean.showPrivacy);
            mSettingBean.setShowUserTerm(privacySettingBean.showUserTerm);
            mSettingBean.setShowSDKList(privacySettingBean.showSDKList);
            mSettingBean.setShowPermission(privacySettingBean.showPermission);
            mSettingBean.setShowRollback(privacySettingBean.showRollback);
            mSettingBean.setShowFeedback(privacySettingBean.showFeedback);
            mSettingBean.setShowLogoutAccount(privacySettingBean.showLogoutAccount);
            mSettingBean.setShowPushMessage(privacySettingBean.showPushMessage);
            mSettingBean.setUserDataList(privacySettingBean.userDataList);
        }
    }

    private void initView() {
        mSettingBack = findViewById(R.id.setting_back);
        mNotificationPanel = findViewById(R.id.notification_panel);
        mPrivacyPanel = findViewById(R.id.privacy_panel);
        mUserTermPanel = findViewById(R.id.user_term_panel);
        mSdkListPanel = findViewById(R.id.sdk_list_panel);
        mPermissionPanel = findViewById(R.id.permission_panel);
        mRollbackPanel = findViewById(R.id.rollback_panel);
        mFeedbackPanel = findViewById(R.id.feedback_panel);
        mSettingLogoutAccount = findViewById(R.id.setting_logout_account);
        mOpenNotification = findViewById(R.id.setting_open_notification);
        mSettingOpenNews = findViewById(R.id.setting_open_news);
        mUserDataList = findViewById(R.id.user_data_panel);

        mSettingBack.setOnClickListener(this);
        mPrivacyPanel.setOnClickListener(this);
        mUserTermPanel.setOnClickListener(this);
        mSdkListPanel.setOnClickListener(this);
        mPermissionPanel.setOnClickListener(this);
        mRollbackPanel.setOnClickListener(this);
        mFeedbackPanel.setOnClickListener(this);
        mSettingLogoutAccount.setOnClickListener(this);
        mOpenNotification.setOnClickListener(this);
        mSettingOpenNews.setOnClickListener(this);
        mUserDataList.setOnClickListener(this);
    }

    private void setViews() {
        // Each panel is GONE rather than INVISIBLE when hidden, so it takes no space in the
        // layout.
        mNotificationPanel.setVisibility(mSettingBean.isShowPushMessage() ? View.VISIBLE : View.GONE);
        mPrivacyPanel.setVisibility(mSettingBean.isShowPrivacy() ? View.VISIBLE : View.GONE);
        mUserTermPanel.setVisibility(mSettingBean.isShowUserTerm() ? View.VISIBLE : View.GONE);
        mSdkListPanel.setVisibility(mSettingBean.isShowSDKList() ? View.VISIBLE : View.GONE);
        mPermissionPanel.setVisibility(mSettingBean.isShowPermission() ? View.VISIBLE : View.GONE);
        mRollbackPanel.setVisibility(mSettingBean.isShowRollback() ? View.VISIBLE : View.GONE);
        mFeedbackPanel.setVisibility(mSettingBean.isShowFeedback() ? View.VISIBLE : View.GONE);
        mSettingLogoutAccount.setVisibility(mSettingBean.isShowLogoutAccount() ? View.VISIBLE : View.GONE);
        mUserDataList.setVisibility(!mSettingBean.isUserDataList()?View.GONE:View.VISIBLE);
        // The notification icon is set only when its panel is shown; otherwise it keeps the
        // layout's image. The news icon is always refreshed.
        if(mSettingBean.isShowPushMessage()){
            updateNotificationSwitch();
        }
        updateNewsSwitch();
    }

    @Override
    public void onClick(View v) {
        // Dispatches by view id rather than by field, so every view registered in initView must
        // have one of these ids.
        int id = v.getId();
        if (id == R.id.setting_back) {
            finish();
        } else if (id == R.id.privacy_panel) {
            SupportFunctions.openPrivacyPolicy(this);
        } else if (id == R.id.user_term_panel) {
            SupportFunctions.openUserTerm(this);
        } else if (id == R.id.sdk_list_panel) {
            SupportFunctions.openSdkList(this);
        } else if (id == R.id.permission_panel) {
            SupportFunctions.openPermission(this);
        } else if (id == R.id.rollback_panel) {
            AdSdkManager.openRollback(this);
        } else if (id == R.id.feedback_panel) {
            SupportFunctions.openFeedback(this);
        } else if (id == R.id.setting_logout_account) {
            AdSdkManager.logoutAccount(this);
        } else if (id == R.id.setting_open_notification) {
            // Flip, then redraw the icon, then save, so the stored value always matches what the
            // user sees.
            mOpenSwitch = !mOpenSwitch;
            updateNotificationSwitch();
            mSharePrefenceUtils.putBoolean(StringDecoder.decode(new byte[0], new byte[0]), mOpenSwitch);
        } else if (id == R.id.setting_open_news) {
            // No state changes here; the news switch flips only if the dialog's second button is
            // pressed.
            showRestartDialog();
        } else if (id == R.id.user_data_panel) {
            SupportFunctions.openUserDataList(this);
        }
        // Click tracking runs after every branch, including the back button's finish.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    private void updateNotificationSwitch(){
        // Index 0 is the on icon and index 1 the off icon, so true picks on.
        mOpenNotification.setImageResource(mOpenSwitch?mDrawableId[0]:mDrawableId[1]);
    }

    private void updateNewsSwitch(){
        mSettingOpenNews.setImageResource(mOpenNewsSwitch?mDrawableId[0]:mDrawableId[1]);
    }

    private void showRestartDialog(){
        CommonConfirmDialog dialog = new CommonConfirmDialog(this);
        dialog.setTitleText(StringDecoder.decode(new byte[0], new byte[0]));
        dialog.setSubTitle(StringDecoder.decode(new byte[0], new byte[0]));
        dialog.setBtnAText(StringDecoder.decode(new byte[0], new byte[0]));
        dialog.setBtnBText(StringDecoder.decode(new byte[0], new byte[0]));
        dialog.setOnBtnClickListener(new CommonConfirmDialog.OnBtnClickListener() {
            @Override
            public void onBtnAClick() {
                dialog.dismiss();
            }

            @Override
            public void onBtnBClick() {
                // The new value is saved to DeviceConfig before finish and the restart below, so
                // the restarted process can read it.
                mOpenNewsSwitch = !mOpenNewsSwitch;
                DeviceConfig.getInstance().setNewsSwitchOpen(mOpenNewsSwitch);
                finish();

                // restart the process so the new setting is applied
                ProcessPhoenix.a(AppContext.getContext());
            }
        });
        dialog.show();
    }
}
