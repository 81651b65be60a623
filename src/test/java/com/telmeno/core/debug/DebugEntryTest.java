/*
 * Robolectric tests of DebugEntry's gate on all-files access. After AppStart.launch brings up an
 * activity, checkPermissionAndShow either starts DebugToolsActivity with the debug panel or sends
 * the user to the system settings. Each test sets the MANAGE_EXTERNAL_STORAGE app op through
 * allFilesAccess before the call, because the gate reads that op. The panel is not drawn in the
 * starting activity. open takes the intent from the application's shadow and replays it into a
 * freshly built DebugToolsActivity, and value reads that activity's rows.
 */
package com.telmeno.core.debug;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AppOpsManager;
import android.app.Application;
import android.content.Intent;
import android.provider.Settings;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.syvetor.main.AppStart;
import com.telmeno.core.R;
import com.telmeno.core.adcore.core.AdSdkManager;
import com.telmeno.core.debugtools.DebugToolsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class DebugEntryTest {

    @Test
    public void theOpenerShowsThePanelOverAStartedActivityWithItsMenus() throws Exception {
        Activity started = AppStart.launch();
        ShadowEnvironment.addExternalDir("storage"); // a device's shared storage and its Android id (under the hidden key)
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), "", "a1b2c3");
        Application app = RuntimeEnvironment.getApplication();
        allFilesAccess(AppOpsManager.MODE_ALLOWED);
        // Runs the work queued on the main looper, so tasks posted during launch have finished
        // before the gate runs.
        ShadowLooper.idleMainLooper();
        new DebugEntry(started).checkPermissionAndShow();

        LinearLayout panel = open(shadowOf(app).getNextStartedActivity());
        // the menus' headings (log switches, ads, checks) and the device and settings models with their items
        assertEquals(5 + 16 + 6, panel.getChildCount());
        // the device model shows the device id that the device-id SDK gave the core
        assertEquals(AdSdkManager.getDeviceIdentifiers().getCdid(), value(panel, 5));
        // The id must also be 32 characters long, so an empty id fails here even when the panel
        // row matches it.
        assertEquals(32, AdSdkManager.getDeviceIdentifiers().getCdid().length());

        // Row 26 is the last of the 27 rows counted above (5 + 16 + 6). Clicking it starts another
        // DebugToolsActivity, which is caught the same way as the panel.
        panel.getChildAt(26).performClick(); // the checks
        LinearLayout checks = open(shadowOf(app).getNextStartedActivity());
        // Row 1 of the checks list must name the app's package.
        assertTrue(value(checks, 1).contains(app.getPackageName()));

        panel.getChildAt(0).performClick(); // the log switches
        assertEquals(DebugToolsActivity.class.getName(),
                shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void withoutAllFilesAccessTheSettingsAreAskedAndNoPanelOpens() throws Exception {
        Activity started = AppStart.launch();
        ShadowEnvironment.addExternalDir("storage"); // a device's shared storage
        // Drains any activity that launch left in the queue, so the assertions below see only what
        // checkPermissionAndShow starts.
        shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        allFilesAccess(AppOpsManager.MODE_ERRORED);
        new DebugEntry(started).checkPermissionAndShow();

        // The settings screen is started for a result from the activity itself, with request code
        // 99 and the package as the intent's data.
        ShadowActivity.IntentForResult settings = shadowOf(started).getNextStartedActivityForResult();
        assertEquals(99, settings.requestCode);
        assertEquals(started.getPackageName(), settings.intent.getDataString());
        // One intent with no component reaches the application's queue and nothing follows it, so
        // DebugToolsActivity is never started.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    /**
     * Grants or denies all-files access by setting the MANAGE_EXTERNAL_STORAGE app op for this
     * app's uid and package to an AppOpsManager mode such as MODE_ALLOWED or MODE_ERRORED.
     */
    private static void allFilesAccess(int mode) {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app.getSystemService(AppOpsManager.class)).setMode(AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE,
                app.getApplicationInfo().uid, app.getPackageName(), mode);
    }

    private static LinearLayout open(Intent intent) {
        // Builds and fully sets up the activity through its lifecycle before the list is looked
        // up, so the rows already exist when returned.
        return Robolectric.buildActivity(DebugToolsActivity.class, intent).setup().get().findViewById(R.id.debugtools_list);
    }

    private static String value(LinearLayout list, int row) {
        // Throws if the row has no debugtools_value TextView, so a wrong row index shows up as a
        // crash rather than a wrong value.
        return ((TextView) list.getChildAt(row).findViewById(R.id.debugtools_value)).getText().toString();
    }
}
