/*
 * Builds a bare AdLoader subclass for one network with a position config parsed from JSON. It runs
 * the loader's load and then a failure, and checks the statistics bean the base class filled along
 * the way: ids, price, error and request timing. The failure's statistics event stays in the
 * upload cache until the main looper is advanced fifteen seconds. The app's server must then
 * receive an upload holding a single entry.
 */
package com.telmeno.core.adcore;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.parser.Feature;
import com.syvetor.main.AppStart;
import com.telmeno.core.adcore.ad.data.PositionConfigBean;
import com.telmeno.core.adcore.ad.loader.AdLoader;
import com.telmeno.core.adcore.ad.source.AdSource;
import com.telmeno.core.adcore.ad.statistics.bean.StatisticsAdBean;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import appserver.AppServer;

/** A network's loader fills its ad's statistics as it requests the ad, and its failure reaches the app's server. */
@RunWith(RobolectricTestRunner.class)
public class AdLoaderStatisticsTest {

    @Before
    public void startApp() throws Exception {
        AppStart.launch();
    }

    @Test
    public void aNetworksFailedRequestFillsItsAdsStatisticsAndIsUploaded() throws Exception {
        // Uploads from the app start are already counted; the final assert reads the upload at
        // this index.
        int uploads = AppServer.statUploads().size();
        Loader loader = new Loader();
        loader.load();
        // Only the message of this failure is checked in the bean below; the code is not asserted.
        loader.fail(40004, "no fill");

        StatisticsAdBean bean = loader.getStatisticsAdBean();
        assertEquals("p9", bean.getPositionId());
        assertEquals("Sigmob", bean.getSourceId());
        assertEquals("a9", bean.getPlacementId());
        assertEquals(12.5, bean.getAdEcpm(), 0);
        assertEquals("no fill", bean.getAdError());
        // The request duration must equal finish minus start exactly; for example, a start of 1000
        // and a finish of 1030 give 30.
        assertTrue(bean.getStartRequestTime() > 0 && bean.getFinishRequestTime() >= bean.getStartRequestTime());
        assertEquals(bean.getFinishRequestTime() - bean.getStartRequestTime(), bean.getAdRequestTake());

        // Moving the main looper's clock fifteen seconds ahead releases the cached statistics; the
        // wait then gives the upload time to reach the server.
        ShadowLooper.idleMainLooper(15, TimeUnit.SECONDS);
        AdWorkerTest.waitFor(() -> AppServer.statUploads().size() > uploads);
        assertEquals(1, AppServer.statUploads().get(uploads).getJSONArray("").size());
    }

    /** A network's loader whose SDK has no ad at the price it was given. */
    private static class Loader extends AdLoader {
        Loader() {
            // SupportNonPublicField lets fastjson fill the item's non-public fields, here ad id a9
            // and ad type 2; the position id p9 becomes the bean's position id.
            super(RuntimeEnvironment.getApplication(), new AdSource("Sigmob", null, null),
                    JSON.parseObject("{\"adId\": \"a9\", \"adType\": 2}", PositionConfigBean.PositionConfigItem.class,
                            Feature.SupportNonPublicField), null, null, "p9");
            // This is the 12.5 that the bean must report as its eCPM.
            setCurADSourceEcpmPrice(12.5);
        }

        void fail(int code, String message) {
            // Exposes the base class's failure-statistics method to the test.
            loadFailStat(code, message);
        }

        @Override
        protected void doShow(Activity activity) {
        }
    }
}
