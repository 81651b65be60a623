/*
 * Plain data classes that fastjson fills from an ad bidding response, mapping each JSONField name
 * to a public field. A key absent from the JSON leaves its field null, so callers must null-check
 * nested objects and lists.
 */
package unnamed;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

public class KsAdResponse {

    @JSONField(name = "requestId")
    public String requestId;

    @JSONField(name = "ksOriginResponse")
    public KsOriginResponse ksOriginResponse;


    public static class KsOriginResponse {

        @JSONField(name = "result")
        public String result;

        @JSONField(name = "egid")
        public String egid;

        @JSONField(name = "llsid")
        public String llsid;

        @JSONField(name = "impAdInfo")
        public String impAdInfo;

        @JSONField(name = "extra")
        public String extra;

        /**
         * A null list means the response carried no adBids key, which differs from an empty list.
         */
        @JSONField(name = "adBids")
        public List<AdBid> adBids;

        @JSONField(name = "errorMsg")
        public String errorMsg;

        @JSONField(name = "cookie")
        public String cookie;

        public static class AdBid {
            /**
             * Every bid value, the numeric-looking ones included, is kept as a String, so any
             * parsing or comparison is left to callers.
             */
            @JSONField(name = "bidEcpm")
            public String bidEcpm;

            @JSONField(name = "creativeId")
            public String creativeId;

            @JSONField(name = "ecpm")
            public String ecpm;

            @JSONField(name = "winNoticeUrl")
            public String winNoticeUrl;

            @JSONField(name = "lossNoticeUrl")
            public String lossNoticeUrl;
        }
    }
}
