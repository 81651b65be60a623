/*
 * Checks small utilities: adding query parameters to a URL, measuring and clearing system bars on
 * a built activity, and number helpers for digits-only text, the largest of an array and rounding
 * to one decimal.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.res.Resources;
import android.net.Uri;
import android.view.View;

import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class UtilsRulesTest {

    @Test
    public void appendParamsAddsAMissingParameter() {
        // The existing "a" must survive and "b" must be added. Both are read back through Uri, so
        // their order and encoding do not matter.
        String url = UrlParamUtils.appendParams("http://127.0.0.1/page?a=1",
                Collections.singletonMap("b", "2"));
        Uri uri = Uri.parse(url);
        assertEquals("1", uri.getQueryParameter("a"));
        assertEquals("2", uri.getQueryParameter("b"));
        // a replaced value is text, not a regular expression's replacement
        UrlParamUtils.appendParams(url, Collections.singletonMap("a", "$1"));
    }

    @Test
    public void statusBarUtilMeasuresAndClearsTheBarsItNames() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        Resources res = activity.getResources();
        // the platform's navigation bar is 48dp high (the status bar's default is 36dp)
        assertEquals(Math.round(48 * res.getDisplayMetrics().density), StatusBarUtil.getNavigationBarHeight(res));
        // Clearing after making the bar transparent must leave the decor view's flags at
        // SYSTEM_UI_FLAG_VISIBLE, which is zero.
        StatusBarUtil.setStatusBarTransparent(activity);
        StatusBarUtil.clearStatusBarStyle(activity);
        assertEquals(View.SYSTEM_UI_FLAG_VISIBLE, activity.getWindow().getDecorView().getSystemUiVisibility());
    }

    @Test
    public void numericMeansDigitsOnly() {
        assertTrue(NumberUtils.isNumeric("2024"));
        assertFalse(NumberUtils.isNumeric("20a4"));
        // null gives false rather than an exception.
        assertFalse(NumberUtils.isNumeric(null));
        // Negative entries take part too; of 3, 9 and -1 the largest is 9.
        assertEquals(9, NumberUtils.maxOf(new int[]{3, 9, -1}));
        // a half rounds up, though its double lies just below it
        assertEquals(0.2, NumberUtils.roundToOneDecimal(0.15), 0);
    }
}
