/*
 * Robolectric test in which DebugSettingsPanel.show starts DebugToolsActivity with the ad
 * settings, and a position typed into the ad item's dialog is loaded with its failure shown as a
 * toast. The started intent is replayed into a built DebugToolsActivity so that its rows can be
 * clicked.
 */
package com.telmeno.core.debug;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.syvetor.main.AppStart;
import com.telmeno.core.R;
import com.telmeno.core.debugtools.DebugToolsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class DebugSettingsPanelTest {

    @Test
    public void aPositionEnteredInTheAdItemLoadsThroughTheAdWorkerWhoseFailureIsTold() throws Exception {
        AppStart.launch();
        Application app = RuntimeEnvironment.getApplication();
        // The panel needs only an activity to start from, and a plain set-up Activity is enough.
        new DebugSettingsPanel(Robolectric.buildActivity(Activity.class).setup().get()).show();
        DebugToolsActivity tools = Robolectric.buildActivity(DebugToolsActivity.class,
                shadowOf(app).getNextStartedActivity()).setup().get();
        LinearLayout list = tools.findViewById(R.id.debugtools_list);
        assertEquals(5, list.getChildCount()); // the heading, then the splash, feed, ad and ad info items

        // Row 3 is the ad item. Its button opens an AlertDialog whose view is a single EditText
        // for the position id.
        list.getChildAt(3).findViewById(R.id.debugtools_button).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) shadowOf(dialog).getView()).setText("nowhere_1");
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();

        // The load finishes asynchronously, so the loop alternates idling the main looper with 10
        // ms sleeps until a toast appears. It gives up after 500 rounds, about five seconds.
        for (int i = 0; i < 500 && ShadowToast.getLatestToast() == null; i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(10);
        }
        // the app's server knows no such position: the worker's reason is told, and the ad info stays empty
        assertEquals("no position nowhere_1", ShadowToast.getTextOfLatestToast());
        assertEquals("", ((TextView) list.getChildAt(4).findViewById(R.id.debugtools_value)).getText().toString());
    }
}
