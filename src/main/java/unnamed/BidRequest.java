/*
 * Plain data model for the bid request that requestBid fills and fastjson serializes. Each
 * @JSONField name is the JSON key that is sent, and the nested Impression, App, Device and Geo
 * objects become nested JSON. Fields that requestBid leaves unset stay null or 0, such as id, at,
 * test, impression id, ip, ipv6, ifa, geo and timezone; fastjson by default leaves null fields out
 * of the output.
 */
package unnamed;

import com.alibaba.fastjson.annotation.JSONField;
import com.syvetor.vipgift.StringDecoder;

import java.util.List;

public class BidRequest {

    @JSONField(name = "id")
    public String id;

    @JSONField(name = "at")
    public int auctionType;

    /**
     * requestBid always sends a list holding exactly one impression.
     */
    @JSONField(name = "imp")
    public List<Impression> impressions;

    @JSONField(name = "app")
    public App app;

    @JSONField(name = "device")
    public Device device;

    @JSONField(name = "test")
    public int testMode;

    @JSONField(name = "sdktoken")
    public String sdkToken;

    public static class Impression {

        @JSONField(name = "id")
        public String impId;

        @JSONField(name = "placementid")
        public String placementId;

        @JSONField(name = "displaymanager")
        public String displayManager;

        @JSONField(name = "displaymanagerver")
        public String displayManagerVersion;

        @JSONField(name = "bidfloorcur")
        public String bidFloorCurrency;
    }

    public static class App {

        @JSONField(name = "id")
        public String appId;

        @JSONField(name = "name")
        public String appName;

        @JSONField(name = "ver")
        public String appVersion;

        @JSONField(name = "bundle")
        public String bundle;

        @JSONField(name = "orientation")
        public int orientation;
    }

    public static class Device {

        @JSONField(name = "ua")
        public String userAgent;

        @JSONField(name = "ip")
        public String ip;

        @JSONField(name = "ipv6")
        public String ipv6;

        /**
         * Starts with a decoded default, but requestBid assigns os again, so this initializer only
         * matters for a Device built elsewhere.
         */
        @JSONField(name = "os")
        public String os = StringDecoder.decode(new byte[]{}, new byte[]{});

        @JSONField(name = "devicetype")
        public int deviceType;

        @JSONField(name = "brand")
        public String brand;

        @JSONField(name = "make")
        public String make;

        @JSONField(name = "model")
        public String model;

        @JSONField(name = "osv")
        public String osVersion;

        /**
         * In requestBid, w is the app screen width and h is the full screen height.
         */
        @JSONField(name = "w")
        public int width;

        @JSONField(name = "h")
        public int height;

        @JSONField(name = "language")
        public String language;

        @JSONField(name = "mccmnc")
        public String mccMnc;

        /**
         * Codes set by requestBid: 101 for ethernet, 100 for Wi-Fi, 2, 3 and 4 for mobile
         * generations, and 0 otherwise.
         */
        @JSONField(name = "connectiontype")
        public int connectionType;

        @JSONField(name = "ifa")
        public String ifa;

        @JSONField(name = "imei")
        public String imei;

        @JSONField(name = "imeimd5")
        public String imeiMd5;

        @JSONField(name = "oaid")
        public String oaid;

        @JSONField(name = "oaidmd5")
        public String oaidMd5;

        @JSONField(name = "dpid")
        public String dpid;

        @JSONField(name = "dpidmd5")
        public String dpidMd5;

        @JSONField(name = "geo")
        public Geo geo;

        @JSONField(name = "timezone")
        public String timezone;

        @JSONField(name = "screenheight")
        public int screenHeight;

        /**
         * The JSON key is sent exactly as spelled here, not derived from the field name.
         */
        @JSONField(name = "scrennwidth")
        public int screenWidth;

        /**
         * Optional location block; requestBid never creates one, so device.geo is null in its
         * requests.
         */
        public static class Geo {

            @JSONField(name = "accuracy")
            public String accuracy;

            @JSONField(name = "lat")
            public String latitude;

            @JSONField(name = "lon")
            public String longitude;
        }
    }
}
