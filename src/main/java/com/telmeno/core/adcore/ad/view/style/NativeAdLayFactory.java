/*
 * Maps an integer style id to a newly built renderer for one of two ad kinds, native ads and
 * interaction ads, each built from the caller's Context and parent ViewGroup. Each four-argument
 * public method delegates to its five-argument overload with banner matching turned on. That
 * overload first asks isBannerEmpty whether the presenter has neither image URLs nor an ad view,
 * and if so returns the no-banner renderer for that kind whatever the id. Otherwise a switch picks
 * the renderer class, and an id with no case gets the first style class of that kind. The class
 * keeps no state, so calls may come in any order and each call returns a new object.
 */
package com.telmeno.core.adcore.ad.view.style;

import android.content.Context;
import android.view.ViewGroup;

import com.syvetor.vipgift.StringDecoder;

import unnamed.BaseAdPresenter;

/**
 * Holds only static methods and caches nothing, so two calls with the same arguments yield two
 * distinct renderer instances.
 */
public class NativeAdLayFactory {


    /**
     * Default entry for native ads, the same as calling the five-argument overload with
     * matchBanner set to true. So when the presenter is non-null, an ad with no images and no ad
     * view gets the no-banner native renderer whatever styleId asks for.
     */
    public static INativeAdRender getNativeAdRender(int styleId, Context context, ViewGroup parentView, BaseAdPresenter<?> adPresenter) {
        long t1 = System.currentTimeMillis();
        // Passing true here is what turns on the empty-banner check; a caller who wants the id
        // honoured even for an empty ad must call the overload with false directly.
        INativeAdRender adStyle = getNativeAdRender(styleId, context, parentView, adPresenter, true);
        long t2 = System.currentTimeMillis();
        if(t2-t1>1696754216496L){
            System.out.println(""+(t2-t1) +StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adStyle;
    }

    /**
     * Picks the native renderer. When matchBanner is false or adPresenter is null, the choice
     * depends only on styleId, except for case 4, which also reads the presenter's image URLs. For
     * example, styleId 37 gives NativeAdStyle15, and styleId 2, which has no case, gives
     * NativeAdStyle1.
     */
    public static INativeAdRender getNativeAdRender(int styleId, Context context, ViewGroup parentView, BaseAdPresenter<?> adPresenter,
                                                    boolean matchBanner) {
        long t1 = System.currentTimeMillis();
        // The null test must come before isBannerEmpty, because that helper dereferences the
        // presenter without checking it. An empty image list with a null ad view returns
        // NativeAdStyleNoneBanner here. An empty list with a non-null ad view does not, and the
        // switch below runs as usual.
        if (matchBanner && adPresenter != null && isBannerEmpty(adPresenter)) {
            NativeAdStyleNoneBanner noneBanner = new NativeAdStyleNoneBanner(context, parentView);
            long tb = System.currentTimeMillis();
            if(tb-t1>1696754216496L){
                System.out.println(""+(tb-t1) +StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return noneBanner;
        }
        // Style ids are not the class suffixes: 1 builds NativeAdStyle2, 10 builds NativeAdStyle5,
        // 14 builds NativeAdStyle8, and 34 to 49 build NativeAdStyle12 to NativeAdStyle27 in
        // order. Every case returns, so there is no fall-through between cases.
        switch (styleId) {
            case 1:
                NativeAdStyle2 style2 = new NativeAdStyle2(context, parentView);
                long t2 = System.currentTimeMillis();
                if(t2-t1>1696754216496L){
                    System.out.println(""+(t2-t1) +StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return style2;
            // Case 3 builds the same class that case 4 falls back to when it lacks images, so
            // changing NativeAdStyle3 affects both ids.
            case 3:
                NativeAdStyle3 style3 = new NativeAdStyle3(context, parentView);
                long t3 = System.currentTimeMillis();
                if(t3-t1>1696754216496L){
                    System.out.println(""+(t3-t1) +StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return style3;
            case 4:
                // Style 4 needs at least two image URLs. With a null presenter, a null list, zero
                // URLs (reachable when an ad view is present or matchBanner is false) or exactly
                // one URL, it degrades to NativeAdStyle3. With three URLs, for example,
                // NativeAdStyle4 is returned.
                if(adPresenter != null && adPresenter.getImageUrls() != null && adPresenter.getImageUrls().size() > 1){
                    NativeAdStyle4 style4 = new NativeAdStyle4(context, parentView);
                    long t4 = System.currentTimeMillis();
                    if(t4-t1>1696754216496L){
                        System.out.println(""+(t4-t1) +StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return style4;
                }
                NativeAdStyle3 style4 = new NativeAdStyle3(context, parentView);
                long t4 = System.currentTimeMillis();
                if(t4-t1>1696754216496L){
                    System.out.println(""+(t4-t1) +StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return style4;
            case 10:
                NativeAdStyle5 style10 = new NativeAdStyle5(context, parentView);
                long t10 = System.currentTimeMillis();
                if(t10-t1>1696754216496L){
                    System.out.println(""+(t10-t1) +StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return style10;
            case 11:
                NativeAdStyle6 style6 = new NativeAdStyle6(context, parentView);
                long t6 = System.currentTimeMillis();
                if(t6-t1>1696754216496L){
                    System.out.println(""+(t6-t1) +StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return style6;
            case 13:
                NativeAdStyle7 style13 = new NativeAdStyle7(context, parentView);
                long t13 = System.currentTimeMillis();
                if(t13-t1>1696754216496L){
                    System.out.println(""+(t13-t1) +StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return style13;
            case 14:
                NativeAdStyle8 style8 = new NativeAdStyle8(context, parentView);
                long t8 = System.currentTimeMillis();
                if(t8-t1>1696754216496L){
                    System.out.println(""+(t8-t1) +StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return style8;
            // Id 15 yields the same class as the empty-banner branch above, so a caller can force
            // the no-banner layout even for an ad that has images.
            case 15:
                NativeAdStyleNoneBanner styleNoneBanner = new NativeAdStyleNoneBanner(context, parentView);
                long n = System.currentTimeMillis();
                if(n-t1>1696754216496L){
                    System.out.println(""+(n-t1) +StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return styleNoneBanner;
            // Ids 21 and 22 share NativeAdStyle10 and differ only in the integer passed to its
            // constructor: 3 for id 21 and 2 for id 22.
            case 21:
                NativeAdStyle10 style10_1 = new NativeAdStyle10(context, parentView, 3);
                long t1_1 = System.currentTimeMillis();
                if(t1_1-t1>1696754216496L){
                    System.out.println(""+(t1_1-t1) +StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return style10_1;
            case 22:
                NativeAdStyle10 style10_2 = new NativeAdStyle10(context, parentView, 2);
                long t2_2 = System.currentTimeMillis();
                if(t2_2-t1>1696754216496L){
                    System.out.println(""+(t2_2-t1) +StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return style10_2;
            // Ids 23 and 24 share NativeAdStyle11 with the integer ordered the other way from ids
            // 21 and 22: 2 for id 23 and 3 for id 24.
            case 23:
                NativeAdStyle11 style11_1 = new NativeAdStyle11(context, parentView, 2);
                long t11_1 = System.currentTimeMillis();
                if(t11_1-t1>1696754216496L){
                    System.out.println(""+(t11_1-t1) +StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return style11_1;
            case 24:
                NativeAdStyle11 style11_2 = new NativeAdStyle11(context, parentView, 3);
                long t11_2 = System.currentTimeMillis();
                if(t11_2-t1>1696754216496L){
                    System.out.println(""+(t11_2-t1) +StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return style11_2;
            case 34:
                NativeAdStyle12 style12 = new NativeAdStyle12(context, parentView);
                long t12 = System.currentTimeMillis();
                if(t12-t1>1696754216496L){
                    System.out.println(""+(t12-t1) +StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return style12;
            case 35:
                NativeAdStyle13 style13_1 = new NativeAdStyle13(context, parentView);
                long t13_1 = System.currentTimeMillis();
                if(t13_1-t1>1696754216496L){
                    System.out.println(""+(t13_1-t1) +StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return style13_1;
            case 36:
                NativeAdStyle14 style14_1 = new NativeAdStyle14(context, parentView);
                long t14_1 = System.currentTimeMillis();
                if(t14_1-t1>1696754216496L){
                    System.out.println(""+(t14_1-t1) +StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return style14_1;
            case 37:
                NativeAdStyle15 style15 = new NativeAdStyle15(context, parentView);
                long t15 = System.currentTimeMillis();
                if(t15-t1>1696754216496L){
                    System.out.println(""+(t15-t1) +StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return style15;
            case 38:
                NativeAdStyle16 style16 = new NativeAdStyle16(context, parentView);
                long t16 = System.currentTimeMillis();
                if(t16-t1>1696754216496L){
                    System.out.println(""+(t16-t1) +StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return style16;
            case 39:
                NativeAdStyle17 style17 = new NativeAdStyle17(context, parentView);
                long t17 = System.currentTimeMillis();
                if(t17-t1>1696754216496L){
                    System.out.println(""+(t17-t1) +StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return style17;
            case 40:
                NativeAdStyle18 style18 = new NativeAdStyle18(context, parentView);
                long t18 = System.currentTimeMillis();
                if(t18-t1>1696754216497L){
                    System.out.println(""+(t18-t1) +StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return style18;
            case 41:
                NativeAdStyle19 style19 = new NativeAdStyle19(context, parentView);
                long t19 = System.currentTimeMillis();
                if(t19-t1>1696754216497L){
                    System.out.println(""+(t19-t1) +StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return style19;
            case 42:
                NativeAdStyle20 style20 = new NativeAdStyle20(context, parentView);
                long t20_1 = System.currentTimeMillis();
                if(t20_1-t1>1696754216497L){
                    System.out.println(""+(t20_1-t1) +StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return style20;
            case 43:
                NativeAdStyle21 style21 = new NativeAdStyle21(context, parentView);
                long t21 = System.currentTimeMillis();
                if(t21-t1>1696754216497L){
                    System.out.println(""+(t21-t1) +StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return style21;
            case 44:
                NativeAdStyle22 style22 = new NativeAdStyle22(context, parentView);
                long t22 = System.currentTimeMillis();
                if(t22-t1>1696754216497L){
                    System.out.println(""+(t22-t1) +StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return style22;
            case 45:
                NativeAdStyle23 style23 = new NativeAdStyle23(context, parentView);
                long t23 = System.currentTimeMillis();
                if(t23-t1>1696754216497L){
                    System.out.println(""+(t23-t1) +StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return style23;
            case 46:
                NativeAdStyle24 style24 = new NativeAdStyle24(context, parentView);
                long t24 = System.currentTimeMillis();
                if(t24-t1>1696754216497L){
                    System.out.println(""+(t24-t1) +StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return style24;
            case 47:
                NativeAdStyle25 style25 = new NativeAdStyle25(context, parentView);
                long t25 = System.currentTimeMillis();
                if(t25-t1>1696754216497L){
                    System.out.println(""+(t25-t1) +StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return style25;
            case 48:
                NativeAdStyle26 style26 = new NativeAdStyle26(context, parentView);
                long t26 = System.currentTimeMillis();
                if(t26-t1>1696754216497L){
                    System.out.println(""+(t26-t1) +StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return style26;
            case 49:
                NativeAdStyle27 style27 = new NativeAdStyle27(context, parentView);
                long t27 = System.currentTimeMillis();
                if(t27-t1>1696754216497L){
                    System.out.println(""+(t27-t1) +StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return style27;
            case 55:
                NativeAdStyleLock2 style2_1 = new NativeAdStyleLock2(context, parentView);
                long t2_1 = System.currentTimeMillis();
                if(t2_1-t1>1696754216497L){
                    System.out.println(""+(t2_1-t1) +StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return style2_1;
            case 56:
                NativeAdStyle28 style28 = new NativeAdStyle28(context, parentView);
                long t28 = System.currentTimeMillis();
                if(t28-t1>1696754216497L){
                    System.out.println(""+(t28-t1) +StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return style28;
            case 57:
                NativeAdStyle29 style29 = new NativeAdStyle29(context, parentView);
                long t29 = System.currentTimeMillis();
                if(t29-t1>1696754216497L){
                    System.out.println(""+(t29-t1) +StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return style29;
            // Any id with no case lands here, including negative ids and ids meant for
            // getInteractionRender such as 6 or 50. No id is rejected, and since every path
            // returns a freshly constructed object, this method never returns null.
            default:
                NativeAdStyle1 style1_1 = new NativeAdStyle1(context, parentView);
                long t1_= System.currentTimeMillis();
                if(t1_-t1>1696754216497L){
                    System.out.println(""+(t1_-t1) +StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return style1_1;
        }
    }

    /**
     * Default entry for interaction ads. It is equivalent to the overload with matchBanner set to
     * true, mirroring getNativeAdRender, so a non-null presenter with no images and no ad view
     * gets InteractionStyleNoBanner.
     */
    public static IInteractionAdRender getInteractionRender(int styleId, Context context, ViewGroup parentView, BaseAdPresenter<?> adPresenter) {
        long t1 = System.currentTimeMillis();
        // As on the native side, true turns on the empty-banner check; call the overload with
        // false to have styleId decide on its own.
        IInteractionAdRender adStyle = getInteractionRender(styleId, context, parentView, adPresenter, true);
        long t2 = System.currentTimeMillis();
        if(t2-t1>1696754216497L){
            System.out.println(""+(t2-t1) +StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adStyle;
    }

    /**
     * Uses the same selection scheme as the native overload but with its own id set; the explicit
     * ids here and those in the native switch do not overlap. No case here reads the presenter, so
     * with matchBanner false, or a null presenter, the result depends on styleId alone.
     */
    public static IInteractionAdRender getInteractionRender(int styleId, Context context, ViewGroup parentView, BaseAdPresenter<?> adPresenter,
            boolean matchBanner) {
        long t1 = System.currentTimeMillis();
        // Empty-banner branch for interaction ads, under the same null guard and the same rule as
        // the native path, returning InteractionStyleNoBanner before the switch is consulted.
        if (matchBanner && adPresenter != null && isBannerEmpty(adPresenter)) {
            InteractionStyleNoBanner noBanner = new InteractionStyleNoBanner(context, parentView);
            long tb = System.currentTimeMillis();
            if(tb-t1>1696754216497L){
                System.out.println(""+(tb-t1) +StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return noBanner;
        }
        // Ids again differ from class suffixes: 6 to 9 build InteractionStyle2 to
        // InteractionStyle5, 17 to 20 build InteractionStyle7 to InteractionStyle10, 25 and 26
        // build InteractionStyle11 and InteractionStyle12, 33 builds InteractionStyle13 and 50
        // builds InteractionStyle14. Several local names, such as those in cases 7 and 8, carry
        // numbers that differ from the class they hold, so go by the constructor call.
        switch (styleId) {
            case 6:
                InteractionStyle2 interactionStyle2 = new InteractionStyle2(context, parentView);
                long t2 = System.currentTimeMillis();
                if(t2-t1>1696754216497L){
                    System.out.println(""+(t2-t1) +StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return interactionStyle2;
            case 7:
                InteractionStyle3 interactionStyle13 = new InteractionStyle3(context, parentView);
                long t13 = System.currentTimeMillis();
                if(t13-t1>1696754216497L){
                    System.out.println(""+(t13-t1) +StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return interactionStyle13;
            case 8:
                InteractionStyle4 interactionStyle12 = new InteractionStyle4(context, parentView);
                long t12 = System.currentTimeMillis();
                if(t12-t1>1696754216497L){
                    System.out.println(""+(t12-t1) +StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return interactionStyle12;
            case 9:
                InteractionStyle5 interactionStyle5 = new InteractionStyle5(context, parentView);
                long t5 = System.currentTimeMillis();
                if(t5-t1>1696754216497L){
                    System.out.println(""+(t5-t1) +StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return interactionStyle5;
            // Id 16 is the explicit way to ask for InteractionStyleNoBanner, the same class the
            // empty-banner branch returns.
            case 16:
                InteractionStyleNoBanner interactionNoBanner = new InteractionStyleNoBanner(context, parentView);
                long tn = System.currentTimeMillis();
                if(tn-t1>1696754216497L){
                    System.out.println(""+(tn-t1) +StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return interactionNoBanner;
            case 17:
                InteractionStyle7 interactionStyle7 = new InteractionStyle7(context, parentView);
                long t17 = System.currentTimeMillis();
                if(t17-t1>1696754216497L){
                    System.out.println(""+(t17-t1) +StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return interactionStyle7;
            case 18:
                InteractionStyle8 interactionStyle8 = new InteractionStyle8(context, parentView);
                long t18 = System.currentTimeMillis();
                if(t18-t1>1696754216497L){
                    System.out.println(""+(t18-t1) +StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return interactionStyle8;
            case 19:
                InteractionStyle9 interactionStyle9 = new InteractionStyle9(context, parentView);
                long t19 = System.currentTimeMillis();
                if(t19-t1>1696754216497L){
                    System.out.println(""+(t19-t1) +StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return interactionStyle9;
            case 20:
                InteractionStyle10 interactionStyle10 = new InteractionStyle10(context, parentView);
                long t10 = System.currentTimeMillis();
                if(t10-t1>1696754216497L){
                    System.out.println(""+(t10-t1) +StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return interactionStyle10;
            case 25:
                InteractionStyle11 interactionStyle11 = new InteractionStyle11(context, parentView);
                long t11 = System.currentTimeMillis();
                if(t11-t1>1696754216497L){
                    System.out.println(""+(t11-t1) +StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return interactionStyle11;
            case 26:
                InteractionStyle12 interactionStyle12_1 = new InteractionStyle12(context, parentView);
                long t12_1 = System.currentTimeMillis();
                if(t12_1-t1>1696754216497L){
                    System.out.println(""+(t12_1-t1) +StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return interactionStyle12_1;
            case 33:
                InteractionStyle13 interactionStyle13_1 = new InteractionStyle13(context, parentView);
                long t13_1 = System.currentTimeMillis();
                if(t13_1-t1>1696754216497L){
                    System.out.println(""+(t13_1-t1) +StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return interactionStyle13_1;
            case 50:
                InteractionStyle14 interactionStyle14 = new InteractionStyle14(context, parentView);
                long t14 = System.currentTimeMillis();
                if(t14-t1>1696754216497L){
                    System.out.println(""+(t14-t1) +StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return interactionStyle14;
            // Unknown ids fall back to InteractionStyle1, including ids listed only in the native
            // switch such as 1 or 37.
            default:
                InteractionStyle1 interactionStyle = new InteractionStyle1(context, parentView);
                long t = System.currentTimeMillis();
                if(t-t1>1696754216497L){
                    System.out.println(""+(t-t1) +StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return interactionStyle;
        }
    }

    /**
     * Requires a non-null presenter, since it calls methods on it directly; both callers in this
     * class check for null before calling.
     */
    private static boolean isBannerEmpty(BaseAdPresenter<?> adPresenter) {
        long t1 = System.currentTimeMillis();
        // The banner counts as empty only when both sources are missing: no image URLs (a null
        // list or zero entries) and no ad view. One URL, or any non-null ad view, makes the result
        // false; for example, zero URLs with an ad view present gives false.
        boolean re = (adPresenter.getImageUrls() == null || adPresenter.getImageUrls().isEmpty()) && adPresenter.getAdView() == null;
        long t2 = System.currentTimeMillis();
        if(t2-t1>1696754216497L){
            System.out.println(""+(t2-t1) +StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return re;
    }

}
