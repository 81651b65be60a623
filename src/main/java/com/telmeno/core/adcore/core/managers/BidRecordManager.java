package com.telmeno.core.adcore.core.managers;

import android.util.ArrayMap;

/**
 * The records of earlier bids that a network's request carries. No code of this build records a bid, so a Baidu
 * request has none to carry.
 */
public class BidRecordManager {
    private static final BidRecordManager INSTANCE = new BidRecordManager();

    public static BidRecordManager getInstance() {
        return INSTANCE;
    }

    /** The records for Baidu's request of an ad of that position type, bidding or not; null for none. */
    public ArrayMap<String, String> getBaiduParams(int positionType, boolean bidding) {
        return null;
    }
}
