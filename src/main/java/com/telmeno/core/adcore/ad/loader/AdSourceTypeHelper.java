package com.telmeno.core.adcore.ad.loader;

import com.telmeno.core.adcore.global.AdSourceType;

/**
 * The kind of a loader's ad by its position's type in the config: 1 splash, 2 feed, 3 interaction, 4 reward video,
 * 5 full-screen video; feed where the config doesn't say.
 */
public class AdSourceTypeHelper {

    public static AdSourceType fromLoader(AdLoader loader) {
        int type = loader.getPositionType();
        AdSourceType[] kinds = AdSourceType.values();
        return type >= 1 && type <= kinds.length ? kinds[type - 1] : AdSourceType.FEED;
    }
}
