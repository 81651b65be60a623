// Stand-in for the Tencent GDT ad SDK (not served by any registry): only the members this project calls.
package com.qq.e.comm.managers;

import java.util.Map;
import java.util.UUID;

public class GDTAdManager {
    // the id that names this install to the bidding servers, made once
    private final String buyerId = UUID.randomUUID().toString();

    public String getBuyerId(Map<String, Object> options) {
        return buyerId;
    }
}
