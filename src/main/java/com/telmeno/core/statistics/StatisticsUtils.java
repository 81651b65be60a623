package com.telmeno.core.statistics;

import com.telmeno.core.base.common.ad.SceneAdPath;

import java.util.LinkedHashMap;
import java.util.Map;

import unnamed.UrlParamUtils;

/**
 * Marks the pages that ads open with the place they were opened from, so that the page's own statistics carry it.
 */
public class StatisticsUtils {

    public static String appendAdPath(String url, SceneAdPath adPath) {
        Map<String, String> params = new LinkedHashMap<>();
        params.put("ad_place_position", adPath.getPlacePosition());
        params.put("ad_place_id", adPath.getPlaceId());
        return UrlParamUtils.appendParams(url, params);
    }
}
