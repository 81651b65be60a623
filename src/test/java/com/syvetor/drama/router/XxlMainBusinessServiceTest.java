/*
 * Checks that a value placed in the launch intent's extras reaches the app as a sticky
 * LaunchExtraEvent. A launch with empty extras must leave no such event, and a launch that carries
 * the extra must leave one holding exactly that value.
 */
package com.syvetor.drama.router;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.os.Bundle;

import com.syvetor.main.AppStart;
import com.syvetor.vipgift.StringDecoder;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import unnamed.LaunchExtraEvent;

@RunWith(RobolectricTestRunner.class)
public class XxlMainBusinessServiceTest {

    @Test
    public void theLaunchersExtraReachesTheMainScreenWhichPostsItAfterThePermissionCheck() throws Exception {
        AppStart.launch();
        // This is checked right after a launch with an empty Bundle, so an empty-extras launch
        // must not post the event.
        assertNull(EventBus.getDefault().getStickyEvent(LaunchExtraEvent.class));

        Bundle extras = new Bundle();
        // The key comes from StringDecoder; the test passes only if the app reads the extra under
        // that same key.
        extras.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), "level-3");
        AppStart.launch(extras);
        assertEquals("level-3", EventBus.getDefault().getStickyEvent(LaunchExtraEvent.class).extra);
    }
}
