package com.syvetor.drama.router;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.syvetor.main.AppStart;
import com.syvetor.main.MainActivity;
import com.syvetor.vipgift.StringDecoder;
import com.syvetor.xiaoxiaole.permission.XxlCheckPermissionActivity;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import unnamed.LaunchExtraEvent;

@RunWith(RobolectricTestRunner.class)
public class XxlMainBusinessServiceTest {

    @Test
    public void mainScreenChecksPermissionThenPostsItsLaunchExtra() throws Exception {
        AppStart.launch();
        Intent launch = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)
                .putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), "level-3");
        MainActivity main = Robolectric.buildActivity(MainActivity.class, launch).setup().get();

        Intent permission = shadowOf(main).getNextStartedActivity();
        assertEquals(XxlCheckPermissionActivity.class.getName(), permission.getComponent().getClassName());
        assertNull(EventBus.getDefault().getStickyEvent(LaunchExtraEvent.class));

        Robolectric.buildActivity(XxlCheckPermissionActivity.class, permission).setup();
        ShadowLooper.idleMainLooper();
        assertEquals("level-3", EventBus.getDefault().getStickyEvent(LaunchExtraEvent.class).extra);
    }
}
