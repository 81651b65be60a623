/*
 * Feeds made-up shown ads into three report strategies and collects whatever each one passes to
 * its callback. JUnit builds a fresh instance per test, so the values list starts empty in each
 * test. The shown helper builds an AdLoader with a given position type and ecpm, and gives it an
 * empty doShow so nothing has to be displayed. AppStart.launch runs before every test.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.parser.Feature;
import com.syvetor.main.AppStart;
import com.telmeno.core.adcore.ad.data.PositionConfigBean;
import com.telmeno.core.adcore.ad.loader.AdLoader;
import com.telmeno.core.adcore.ad.source.AdSource;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/** The values that the report strategies work out from each shown ad, as ReportManager hands them on. */
@RunWith(RobolectricTestRunner.class)
public class ReportStrategiesTest {

    private final List<String> values = new ArrayList<>();

    @Before
    public void startApp() throws Exception {
        AppStart.launch();
    }

    @Test
    public void onlyAPositionOfTypeFiveReportsItsPrice() {
        PriceReportStrategy strategy = new PriceReportStrategy();
        strategy.report(shown(4, 3.5), values::add);
        // Only the type 5 ad reaches the callback, and it arrives as the string form of its ecpm,
        // so 12.5 becomes "12.5". The type 4 ad at 3.5 adds nothing.
        strategy.report(shown(5, 12.5), values::add);

        assertEquals(List.of("12.5"), values);
    }

    @Test
    public void shownAdsOfTypesFourAndSixAreCountedAcrossStarts() {
        // A new strategy is built for each call, yet the count keeps climbing, so the count lives
        // outside the instance. Type 5 is skipped, so the type 4 ad gives "1" and the type 6 ad
        // gives "2".
        new PersistentCountStrategy().report(shown(4, 1), values::add);
        new PersistentCountStrategy().report(shown(5, 1), values::add);
        new PersistentCountStrategy().report(shown(6, 1), values::add);

        assertEquals(List.of("1", "2"), values);
    }

    @Test
    public void theArpuOfTheFirstDayIsTheSumOfPricesPerThousandRoundedUp() {
        Application app = RuntimeEnvironment.getApplication();
        // Setting the first install time to now puts both reports on the app's first day.
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).firstInstallTime =
                System.currentTimeMillis();
        EcpmReporter reporter = new EcpmReporter();
        reporter.report(shown(1, 12.345), values::add);
        reporter.report(shown(1, 10), values::add);

        // The expected values match a running sum of a tenth of each ecpm, rounded up at the third
        // decimal. The first ad gives 12.345 / 10 = 1.2345, which rounds up to 1.235. The second
        // adds 10 / 10 = 1.0, giving 2.2345, which rounds up to 2.235.
        assertEquals(List.of("1.235", "2.235"), values);
    }

    /** An ad of a position of {@code type} that showed at {@code ecpm}. */
    private static AdLoader shown(int type, double ecpm) {
        // SupportNonPublicField lets fastjson fill fields that have no public setter. The JSON
        // sets only adId and adPositionType; everything else keeps its default.
        return new AdLoader(RuntimeEnvironment.getApplication(), new AdSource("Sigmob", null, null),
                JSON.parseObject("{\"adId\": \"a1\", \"adPositionType\": " + type + "}",
                        PositionConfigBean.PositionConfigItem.class, Feature.SupportNonPublicField), null, null, "p1") {
            {
                // The anonymous subclass's instance initializer sets the ecpm while the loader is
                // being constructed, before any strategy reads it.
                setCurADSourceEcpmPrice(ecpm);
            }

            // Left empty so that reporting can be driven without showing anything on an activity.
            @Override
            protected void doShow(Activity activity) {
            }
        };
    }
}
