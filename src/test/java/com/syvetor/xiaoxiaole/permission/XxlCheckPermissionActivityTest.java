/*
 * Follows the permission screen's rule for asking again. A first request is granted and reported
 * as allowed, and a storage denial is reported as rejected and stops further requests. The block
 * ends once the stored denial time is more than a day old. Each open() registers the shared
 * callback and builds the activity from the intent that requestPermission started, so the results
 * list grows by one entry per outcome and is read by index.
 */
package com.syvetor.xiaoxiaole.permission;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.view.View;

import com.syvetor.basis.utils.SharedPrefs;
import com.syvetor.drama.R;
import com.syvetor.main.AppStart;
import com.syvetor.vipgift.StringDecoder;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class XxlCheckPermissionActivityTest {
    /**
     * Outcomes in arrival order; the test reads them by index, so every open or denial has to add
     * exactly one entry.
     */
    private final List<String> results = new ArrayList<>();
    private final XxlCheckPermissionActivity.PermissionCallback callback = new XxlCheckPermissionActivity.PermissionCallback() {
        @Override
        public void onAllowed() {
            results.add("allowed");
        }

        @Override
        public void onRejected() {
            results.add("rejected");
        }
    };

    @Test
    public void grantsThenRemembersADenialForADay() throws Exception {
        AppStart.launch();
        Application app = RuntimeEnvironment.getApplication();
        assertTrue(XxlCheckPermissionActivity.needRequestPermission(app));

        XxlCheckPermissionActivity screen = open();
        // Here the phone-state row is hidden, and the screen finishes at once with an allowed
        // result.
        assertEquals(View.GONE, screen.findViewById(R.id.permission_phonestate).getVisibility());
        assertTrue(screen.isFinishing());
        assertEquals("allowed", results.get(0));

        screen.onStorageNotPhoneStateDenied();
        assertEquals("rejected", results.get(1));
        assertFalse(XxlCheckPermissionActivity.needRequestPermission(app));
        // While the denial is remembered, a new request yields a screen without the storage view
        // and an immediate rejection.
        XxlCheckPermissionActivity again = open();
        assertNull(again.findViewById(R.id.permission_storage));
        assertEquals("rejected", results.get(2));

        // Backdating the stored denial time by 25 hours puts it past the one-day window, so a
        // request is needed again.
        SharedPrefs.getInstance(app).putLong(StringDecoder.decode(new byte[]{}, new byte[]{}),
                System.currentTimeMillis() - TimeUnit.HOURS.toMillis(25)).apply();
        assertTrue(XxlCheckPermissionActivity.needRequestPermission(app));
    }

    /**
     * Registers the callback, then builds the activity from the intent the request started on the
     * application.
     */
    private XxlCheckPermissionActivity open() {
        XxlCheckPermissionActivity.requestPermission(callback);
        return Robolectric.buildActivity(XxlCheckPermissionActivity.class,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup().get();
    }
}
