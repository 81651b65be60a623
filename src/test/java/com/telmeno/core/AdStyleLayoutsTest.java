/*
 * Inflates every ad render-style layout in the table and checks that the views the style classes
 * use without a null check are present. The second entry of each row must be a ViewGroup, since it
 * holds the banner, and any later entries need only exist. Layouts in ROOT_BANNERS are only
 * checked for a ViewGroup root, and a few ids are checked to inflate as the custom view classes
 * they are cast to. A failure message names the layout's resource entry.
 */
package com.telmeno.core;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.telmeno.core.adcore.ad.view.AdMarqueeView;
import com.telmeno.core.adcore.ad.view.CircleProgressView2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AdStyleLayoutsTest {

    /** Each render style's layout, then the views its class uses with no null check: the banner container first. */
    private static final int[][] LAYOUTS = {
            {R.layout.ssdk_native_ad_style_1, R.id.advanced_view_container},
            {R.layout.ssdk_native_ad_style_2, R.id.advanced_view_container},
            {R.layout.ssdk_native_ad_style_3, R.id.news_single_img},
            {R.layout.ssdk_native_ad_style_5, R.id.fl_ad_img},
            {R.layout.ssdk_native_ad_style_6, R.id.fl_ad_img},
            {R.layout.ssdk_native_ad_style_7, R.id.fl_ad_img},
            {R.layout.ssdk_native_ad_style_8, R.id.fl_ad_img},
            {R.layout.ssdk_native_ad_style_10, R.id.fl_ad_img},
            {R.layout.ssdk_native_ad_style_11, R.id.fl_ad_img},
            {R.layout.ssdk_native_ad_style_12, R.id.news_single_img},
            {R.layout.ssdk_native_ad_style_13, R.id.news_single_img},
            {R.layout.ssdk_native_ad_style_14, R.id.news_single_img},
            {R.layout.ssdk_native_ad_style_15, R.id.news_single_img},
            {R.layout.ssdk_native_ad_style_16, R.id.news_single_img},
            {R.layout.ssdk_native_ad_style_17, R.id.advanced_view_container},
            {R.layout.ssdk_native_ad_style_18, R.id.fl_ad_img},
            {R.layout.ssdk_native_ad_style_19, R.id.fl_ad_img},
            {R.layout.ssdk_native_ad_style_20, R.id.news_single_img},
            {R.layout.ssdk_native_ad_style_21, R.id.news_single_img},
            {R.layout.ssdk_native_ad_style_23, R.id.news_single_img},
            {R.layout.ssdk_native_ad_style_25, R.id.news_single_img},
            {R.layout.ssdk_native_ad_style_26, R.id.news_single_img},
            {R.layout.ssdk_native_ad_style_27, R.id.news_single_img},
            {R.layout.ssdk_native_ad_style_28, R.id.fl_ad_img},
            {R.layout.ssdk_native_ad_style_29, R.id.advanced_view_container, R.id.tv_app_version, R.id.tv_app_author,
                    R.id.tv_app_privacy, R.id.tv_app_permissions},
            {R.layout.ssdk_native_ad_style_locker2, R.id.banner_container},
            {R.layout.ssdk_video_home_list_ad_item, R.id.image_container},
            {R.layout.ssdk_interction_style_1, R.id.naive_interction_bigimg_iv},
            {R.layout.ssdk_interction_style_2, R.id.banner_container_inner},
            {R.layout.ssdk_interction_style_3, R.id.banner_container},
            {R.layout.ssdk_interction_style_4, R.id.banner_container},
            {R.layout.ssdk_interction_style_5, R.id.banner_container},
            {R.layout.ssdk_interction_style_6, R.id.fl_empty_ad_container, R.id.iv_app_icon_small, R.id.title_2, R.id.sub_title_2},
            {R.layout.ssdk_interction_style_7, R.id.banner_container},
            {R.layout.ssdk_interction_style_8, R.id.advanced_view_container, R.id.bottom_btn},
            {R.layout.ssdk_interction_style_9, R.id.advanced_view_container, R.id.bottom_btn, R.id.fo_light},
            {R.layout.ssdk_interction_style_10, R.id.advanced_view_container, R.id.bottom_btn},
            {R.layout.ssdk_interction_style_11, R.id.advanced_view_container, R.id.bottom_btn},
            {R.layout.ssdk_interction_style_12, R.id.advanced_view_container, R.id.bottom_btn, R.id.ll_countdown_title,
                    R.id.scene_title_iv},
            {R.layout.ssdk_interction_style_13, R.id.advanced_view_container, R.id.tv_status_bar},
            {R.layout.ssdk_interction_style_14, R.id.news_single_img},
            {R.layout.ssdk_splash_style_layout_1, R.id.fl_ad_img, R.id.sceneadsdk_splash_ad_close_progress, R.id.close_btn,
                    R.id.sceneadsdk_splash_ad_iv_bg, R.id.sceneadsdk_splash_ad_layout_other},
            {R.layout.ssdk_video_draw_style_layout, R.id.ad_view_container, R.id.ad_btn},
    };

    /** Layouts whose class takes the root itself for the banner container. */
    private static final int[] ROOT_BANNERS = {R.layout.ssdk_native_ad_style_4, R.layout.ssdk_native_ad_style_22,
            R.layout.ssdk_native_ad_style_24, R.layout.ssdk_native_ad_style_no_banner, R.layout.ssdk_layout_shake_layer};

    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * Inflates against a throwaway FrameLayout with attachToRoot false, so the root's layout
     * params are built for that parent type but the view comes back detached; each call yields a
     * fresh tree.
     */
    private View inflate(int layout) {
        return LayoutInflater.from(context).inflate(layout, new FrameLayout(context), false);
    }

    @Test
    public void eachStyleLayoutHoldsTheViewsItsClassUsesUnchecked() {
        // Each row is {layout, banner container, further required ids}; every row has at least
        // these first two entries.
        for (int[] entry : LAYOUTS) {
            View root = inflate(entry[0]);
            // The layout's entry name, for example ssdk_interction_style_6, becomes the assertion
            // message so a failing row can be identified.
            String name = context.getResources().getResourceEntryName(entry[0]);
            // instanceof is false for null, so this one check covers both the presence and the
            // type of the banner container.
            assertTrue(name, root.findViewById(entry[1]) instanceof ViewGroup);
            // Starting at index 2 skips the layout and banner ids; for ssdk_native_ad_style_29,
            // indices 2 to 5 are the four app-detail text views.
            for (int i = 2; i < entry.length; i++) {
                // The message adds the missing view's entry name after the layout's.
                assertNotNull(name + " " + context.getResources().getResourceEntryName(entry[i]), root.findViewById(entry[i]));
            }
        }
        for (int layout : ROOT_BANNERS) {
            // These classes use the root itself as the banner container, so only the root's type
            // is checked.
            assertTrue(inflate(layout) instanceof ViewGroup);
        }
        // the classes cast these views to the custom views
        for (int layout : new int[]{R.layout.ssdk_native_ad_style_10, R.layout.ssdk_native_ad_style_11,
                R.layout.ssdk_native_ad_style_28}) {
            assertTrue(inflate(layout).findViewById(R.id.adMarqueeView) instanceof AdMarqueeView);
        }
        // The splash layout's close progress must inflate as the custom circular progress view,
        // because the class casts it to that type.
        assertTrue(inflate(R.layout.ssdk_splash_style_layout_1).findViewById(R.id.sceneadsdk_splash_ad_close_progress)
                instanceof CircleProgressView2);
    }
}
