/*
 * Drives the privacy-settings screen under Robolectric through one long scenario. It starts the
 * app, opens the activity with a bean that turns on the push, privacy and logout rows, and then
 * clicks each row in turn. The steps share one activity instance and app-wide singletons (shared
 * preferences, the user component, DeviceConfig), so their order matters. The logout check needs a
 * stored user id loaded first, and the news step comes last because it finishes the screen, kills
 * the process and starts the launch activity.
 */
package com.syvetor.syhsdk.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Process;
import android.view.View;
import android.widget.ImageView;

import com.syvetor.basis.componentprovider.ComponentProvider;
import com.syvetor.basis.componentprovider.syh.bean.PrivacySettingBean;
import com.syvetor.basis.utils.DeviceConfig;
import com.syvetor.basis.utils.SharedPrefs;
import com.syvetor.main.AppStart;
import com.syvetor.main.LaunchActivity;
import com.syvetor.syhsdk.R;
import com.syvetor.vipgift.StringDecoder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowProcess;

@RunWith(RobolectricTestRunner.class)
public class PrivacySettingActivityTest {

    @Test
    public void rowsStoreOpenLogOutAndRestart() throws Exception {
        AppStart.launch();
        PrivacySettingBean bean = new PrivacySettingBean();
        bean.showPushMessage = true;
        bean.showPrivacy = true;
        bean.showLogoutAccount = true;
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PrivacySettingActivity.class)
                .putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), bean);
        PrivacySettingActivity screen = Robolectric.buildActivity(PrivacySettingActivity.class, intent).setup().get();
        // The bean sets no rollback flag, so the rollback panel is expected to stay hidden.
        assertEquals(View.GONE, screen.findViewById(R.id.rollback_panel).getVisibility());

        ImageView notification = screen.findViewById(R.id.setting_open_notification);
        notification.performClick();
        // Clicking the notification row flips its switch image to the on drawable; Robolectric's
        // drawable shadow reports which resource the drawable was created from.
        assertEquals(R.mipmap.ssdk_setting_switch_on, shadowOf(notification.getDrawable()).getCreatedFromResId());
        // The click must also persist the switch; reading with a default of false makes the assert
        // fail if nothing was written.
        assertTrue(screen.getSharedPreferences(StringDecoder.decode(new byte[]{}, new byte[]{}), 0)
                .getBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false));

        screen.findViewById(R.id.privacy_panel).performClick();
        // The privacy row opens an ACTION_VIEW intent whose URL ends in the policy path, rather
        // than starting a screen of this app.
        Intent page = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, page.getAction());
        assertTrue(page.getDataString().endsWith("privacy_policy"));

        // A user id is written to preferences and loaded into the user component so that logout
        // has an id to clear; afterwards the id is expected to be empty, not null.
        SharedPrefs.getInstance(screen).putString("user_id", "42").apply();
        ComponentProvider.INSTANCE.getComponents().user().load();
        screen.findViewById(R.id.setting_logout_account).performClick();
        assertEquals("", ComponentProvider.INSTANCE.getComponents().user().getUserId());

        // The news row asks for confirmation in a dialog. Pressing its confirm button turns the
        // news switch off, finishes the screen, kills the process and starts the launch activity,
        // and the last four asserts check each of these.
        screen.findViewById(R.id.setting_open_news).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.confirm_btn_b).performClick();
        assertFalse(DeviceConfig.getInstance().isNewsSwitchOpen());
        assertTrue(screen.isFinishing());
        assertTrue(ShadowProcess.wasKilled(Process.myPid()));
        assertEquals(LaunchActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }
}
