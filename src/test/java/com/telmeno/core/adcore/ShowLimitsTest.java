/*
 * Sets a show limit through EventReporter, steps one position through two shows and checks the
 * value check returns after each: 0 while shows are allowed, and 6 once the limit is reached.
 */
package com.telmeno.core.adcore;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import unnamed.AdEventHandler;
import unnamed.EventReporter;

/** The show limits, as the core asks them: check before a show, add at the show, confirm its result. */
@RunWith(RobolectricTestRunner.class)
public class ShowLimitsTest {

    @Test
    public void aWindowHoldsBackTheShowsPastItsCountAndPendingShowsCount() {
        EventReporter.reportBatch(60, 2, 0, null);
        assertEquals(0, EventReporter.check("p1", AdEventHandler.TAG, "Sigmob", false, false));

        EventReporter.add("request1", "p1", AdEventHandler.TAG);
        EventReporter.confirm("request1", "p1", AdEventHandler.TAG, 20001, "Sigmob");
        assertEquals(0, EventReporter.check("p1", AdEventHandler.TAG, "Sigmob", false, false));

        EventReporter.add("request2", "p1", AdEventHandler.TAG);
        // One confirmed show and one pending show now fill the window, so the check returns 6, the
        // held-back result; pending shows count toward the limit just as confirmed ones do.
        assertEquals(6, EventReporter.check("p1", AdEventHandler.TAG, "Sigmob", false, false));
    }
}
