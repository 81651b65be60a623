/*
 * Checks NativeAdLayFactory's mapping from style ids to render classes for native and interstitial
 * ads. It binds a fake ad to every render and checks the texts, then, after the main looper has
 * run the image loads, the icon and banner bitmaps. The icon and banner are blank PNG temp files 8
 * and 40 pixels wide, so the width found in a view tells which image landed there. Further tests
 * cover the strip style for two images, style 57's version row, the marquee toggle, the no-banner
 * fallback and the interstitial countdown inside the SDK container.
 */
package com.telmeno.core.adcore.ad.view.style;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.qq.e.ads.nativ.widget.NativeAdContainer;
import com.telmeno.core.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import unnamed.BaseAdPresenter;
import unnamed.ImageLoaderHelper;
import unnamed.InteractionRenderWrapper;

@RunWith(RobolectricTestRunner.class)
public class NativeAdLayFactoryTest {

    /** A native ad as the networks' presenters hand it over: getImageUrl() is the icon, getIconUrl() the button text. */
    static class Presenter extends BaseAdPresenter<Object> {
        final String icon;
        final List<String> images;

        Presenter(String icon, List<String> images) {
            super(null, null);
            this.icon = icon;
            this.images = images;
        }

        public void load() {}
        public int getAdStyle() { return 0; }
        public String getTitle() { return "Title"; }
        public String getDescription() { return "Description"; }
        public String getImageUrl() { return icon; }
        public List<String> getImageUrls() { return images; }
        public String getIconUrl() { return "Open"; }
        public boolean isAvailable() { return true; }
        public String getAdId() { return "id"; }
        public String getAdUnitId() { return "unit"; }
        public View getAdView() { return null; }
    }

    /**
     * Each row is {style id, expected render class}; several ids share a class, for example 3 and
     * 4 both give NativeAdStyle3 for a one-image ad, and 15 maps to the no-banner style.
     */
    private static final Object[][] NATIVE = {
            {0, NativeAdStyle1.class}, {1, NativeAdStyle2.class}, {3, NativeAdStyle3.class}, {4, NativeAdStyle3.class},
            {10, NativeAdStyle5.class}, {11, NativeAdStyle6.class}, {13, NativeAdStyle7.class}, {14, NativeAdStyle8.class},
            {15, NativeAdStyleNoneBanner.class}, {21, NativeAdStyle10.class}, {22, NativeAdStyle10.class},
            {23, NativeAdStyle11.class}, {24, NativeAdStyle11.class}, {34, NativeAdStyle12.class}, {35, NativeAdStyle13.class},
            {36, NativeAdStyle14.class}, {37, NativeAdStyle15.class}, {38, NativeAdStyle16.class}, {39, NativeAdStyle17.class},
            {40, NativeAdStyle18.class}, {41, NativeAdStyle19.class}, {42, NativeAdStyle20.class}, {43, NativeAdStyle21.class},
            {44, NativeAdStyle22.class}, {45, NativeAdStyle23.class}, {46, NativeAdStyle24.class}, {47, NativeAdStyle25.class},
            {48, NativeAdStyle26.class}, {49, NativeAdStyle27.class}, {55, NativeAdStyleLock2.class},
            {56, NativeAdStyle28.class}, {57, NativeAdStyle29.class}};

    /**
     * Interstitial ids, checked the same way through getInteractionRender; 16 maps to the
     * no-banner interstitial style.
     */
    private static final Object[][] INTERACTION = {
            {0, InteractionStyle1.class}, {6, InteractionStyle2.class}, {7, InteractionStyle3.class},
            {8, InteractionStyle4.class}, {9, InteractionStyle5.class}, {16, InteractionStyleNoBanner.class},
            {17, InteractionStyle7.class}, {18, InteractionStyle8.class}, {19, InteractionStyle9.class},
            {20, InteractionStyle10.class}, {25, InteractionStyle11.class}, {26, InteractionStyle12.class},
            {33, InteractionStyle13.class}, {50, InteractionStyle14.class}};

    private final Context context = RuntimeEnvironment.getApplication();

    private String png(int width, int height) throws Exception {
        File file = File.createTempFile("img", ".png");
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return "file://" + file.getAbsolutePath();
    }

    /** The width of the first bitmap shown at or under the view, or 0. */
    private static int shownWidth(View view) {
        // An ImageView counts only if it holds a BitmapDrawable; any other drawable gives 0.
        if (view instanceof ImageView) {
            Drawable d = ((ImageView) view).getDrawable();
            return d instanceof BitmapDrawable ? ((BitmapDrawable) d).getBitmap().getWidth() : 0;
        }
        // Children are searched depth-first in index order and the first positive width wins, so a
        // group holding both icon and banner reports whichever comes first.
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                int width = shownWidth(((ViewGroup) view).getChildAt(i));
                if (width > 0) {
                    return width;
                }
            }
        }
        return 0;
    }

    /**
     * Checks only the text views a render has. When the button view is the description view, only
     * the description is checked, since one view cannot hold both texts.
     */
    private static void assertTexts(String name, INativeAdRender r) {
        if (r.getAdTitleTV() != null) assertEquals(name, "Title", r.getAdTitleTV().getText().toString());
        if (r.getDesTV() != null) assertEquals(name, "Description", r.getDesTV().getText().toString());
        if (r.getBtnTV() != null && r.getBtnTV() != r.getDesTV()) assertEquals(name, "Open", r.getBtnTV().getText().toString());
    }

    @Test
    public void eachMappedIdRendersItsStyleWithTheAdBound() throws Exception {
        // Set up once, before any render is built or bound.
        ImageLoaderHelper.initImageLoader(context);
        Presenter ad = new Presenter(png(8, 8), Collections.singletonList(png(40, 20)));
        // One array holds both kinds: indices below NATIVE.length are native rows, and the rest
        // are interstitial rows offset by that length. With 32 native rows, index 32 is
        // INTERACTION[0] and the array holds 46 renders.
        INativeAdRender[] renders = new INativeAdRender[NATIVE.length + INTERACTION.length];
        for (int i = 0; i < renders.length; i++) {
            boolean nat = i < NATIVE.length;
            Object[] row = nat ? NATIVE[i] : INTERACTION[i - NATIVE.length];
            int id = (Integer) row[0];
            renders[i] = nat ? NativeAdLayFactory.getNativeAdRender(id, context, new FrameLayout(context), ad)
                    : NativeAdLayFactory.getInteractionRender(id, context, new FrameLayout(context), ad);
            // assertSame on classes requires the exact class, so a subclass of the expected style
            // fails too.
            assertSame("style " + id, row[1], renders[i].getClass());
            // Texts are checked right after binding; images are checked only after the looper has
            // run.
            renders[i].setNativeDate(ad);
            assertTexts("style " + id, renders[i]);
        }
        // About a second of 10 ms sleeps, each followed by draining the main looper, so image
        // loads that finish off the main thread can deliver their bitmaps.
        for (int i = 0; i < 100; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        for (INativeAdRender r : renders) {
            String name = r.getClass().getSimpleName();
            // The icon file is 8 pixels wide, so 8 means that the icon, not the banner, landed in
            // the icon view.
            if (r.getIconIV() != null) assertEquals(name + " icon", 8, shownWidth(r.getIconIV()));
            // Only renders with a banner render are checked for the 40-pixel banner. The banner
            // image view is used when there is one; otherwise the first bitmap found in the banner
            // container is used.
            if (((BaseNativeAdRender) r).getBannerRender() != null) {
                assertEquals(name + " image", 40, shownWidth(r.getBannerIV() != null ? r.getBannerIV() : r.getBannerContainer()));
            }
        }
        // with two images or more, id 4 takes the style that shows them in a strip
        Presenter two = new Presenter(ad.icon, Arrays.asList(ad.images.get(0), ad.images.get(0)));
        // With the one-image ad, id 4 gave NativeAdStyle3 in the table above.
        assertSame(NativeAdStyle4.class, NativeAdLayFactory.getNativeAdRender(4, context, new FrameLayout(context), two).getClass());
        // style 57 shows the app's details that the GDT loader hands it
        NativeAdStyle29 style29 = (NativeAdStyle29) renders[NATIVE.length - 1];
        TextView version = style29.getAdContainer().findViewById(R.id.tv_app_version);
        style29.setAdAppVersionName("2.1.0");
        assertEquals(View.VISIBLE, version.getVisibility());
        // The version text is checked with contains, so text around the given name is allowed.
        assertTrue(version.getText().toString().contains("2.1.0"));
        style29.setAdAppVersionName(null);
        // A null version hides the row instead of showing empty text.
        assertEquals(View.GONE, version.getVisibility());
    }

    @Test
    public void theMarqueeStylesShowTheirMarqueeOnlyWhenAsked() {
        // The ad is not bound in this test, so its URLs need not point to files.
        Presenter ad = new Presenter("icon", Collections.singletonList("image"));
        // Ids 21, 23 and 56 map to NativeAdStyle10, NativeAdStyle11 and NativeAdStyle28 in the
        // table.
        for (int id : new int[]{21, 23, 56}) {
            INativeAdRender render = NativeAdLayFactory.getNativeAdRender(id, context, new FrameLayout(context), ad);
            View marquee = render.getAdContainer().findViewById(R.id.adMarqueeView);
            render.setDisplayMarquee(true);
            assertEquals("style " + id, View.VISIBLE, marquee.getVisibility());
            render.setDisplayMarquee(false);
            assertEquals("style " + id, View.GONE, marquee.getVisibility());
        }
    }

    @Test
    public void anAdWithoutImagesTakesTheNoBannerStyles() {
        // No icon and no image list: ids 37 and 9, which map to NativeAdStyle15 and
        // InteractionStyle5 in the tables, must fall back to the no-banner styles.
        Presenter ad = new Presenter(null, null);
        INativeAdRender feed = NativeAdLayFactory.getNativeAdRender(37, context, new FrameLayout(context), ad);
        INativeAdRender interstitial = NativeAdLayFactory.getInteractionRender(9, context, new FrameLayout(context), ad);
        assertSame(NativeAdStyleNoneBanner.class, feed.getClass());
        assertSame(InteractionStyleNoBanner.class, interstitial.getClass());
        feed.setNativeDate(ad);
        interstitial.setNativeDate(ad);
        assertTexts("feed", feed);
        assertTexts("interstitial", interstitial);
    }

    @Test
    public void anInterstitialCountsDownThenHidesItsCountdown() {
        ViewGroup parent = new FrameLayout(context);
        // A null ad is enough to build the render; the countdown is driven directly below.
        IInteractionAdRender style = NativeAdLayFactory.getInteractionRender(0, context, parent, null);
        // The render's container goes in first with a height of 300, followed by a sibling, so the
        // wrap has to keep both index 0 and the size.
        parent.addView(style.getAdContainer(), new FrameLayout.LayoutParams(-1, 300));
        parent.addView(new View(context));
        IInteractionAdRender wrapped = new InteractionRenderWrapper(style);
        // the GDT loader wraps the render in the SDK's container, in the render's place and size
        assertTrue(parent.getChildAt(0) instanceof NativeAdContainer);
        assertEquals(300, parent.getChildAt(0).getLayoutParams().height);
        // The wrapper's container is now the SDK container that parents the render's own
        // container.
        assertSame(style.getAdContainer().getParent(), wrapped.getAdContainer());
        TextView countdown = wrapped.getCountdownTV();
        // Every value from 3 down to 0 keeps the countdown visible; a negative value such as -1
        // hides it.
        for (int second = 3; second >= 0; second--) {
            wrapped.renderCountdownTime(second);
            assertEquals(View.VISIBLE, countdown.getVisibility());
        }
        wrapped.renderCountdownTime(-1);
        assertEquals(View.GONE, countdown.getVisibility());
    }
}
