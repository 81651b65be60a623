/*
 * Checks that the switch the business service adds to the debug tools writes through to
 * DebugSwitches. The manager's show() starts the tools activity, which the test takes from the
 * application's shadow and builds itself. Clicking the switch, which starts unchecked, must enable
 * the flag and raise a toast.
 */
package com.syvetor.xiaoxiaole.debug;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.widget.Switch;

import com.syvetor.drama.router.XxlMainBusinessService;
import com.syvetor.main.AppStart;
import com.telmeno.core.R;
import com.telmeno.core.debugtools.DebugToolsActivity;
import com.telmeno.core.debugtools.DebugToolsManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class DebugSwitchesTest {

    @Test
    public void switchShownByTheDebugToolsIsStored() throws Exception {
        AppStart.launch();
        Application app = RuntimeEnvironment.getApplication();
        // Robolectric records the activity that show() starts without creating it, so the test
        // builds the tools screen from the recorded intent.
        DebugToolsManager.with(app).addDebugModel(new XxlMainBusinessService().getDebugModel()).show();
        DebugToolsActivity tools = Robolectric.buildActivity(DebugToolsActivity.class,
                shadowOf(app).getNextStartedActivity()).setup().get();

        Switch toggle = tools.findViewById(R.id.debugtools_switch);
        assertFalse(toggle.isChecked());
        toggle.performClick();
        assertTrue(DebugSwitches.isSwitchEnabled());
        assertNotNull(ShadowToast.getLatestToast());
    }
}
