package com.telmeno.core.adcore.ad.data;

import com.alibaba.fastjson.JSONArray;
import com.telmeno.core.adcore.ad.loader.config.AdLoaderConfig;

import java.util.List;

/**
 * An ad position's config from the app's server: the ads to try in order, each with its network, its network's ad
 * id and ad type, and the limits that apply to the position's shows.
 */
public class PositionConfigBean {

    private String positionId;
    /** The app's address as the server saw it, which bid requests carry. */
    private String ip;
    /** How long one ad of the position may take to load, in milliseconds. */
    private long bestWaiting;
    private List<PositionConfigItem> adConfig;
    /** The show limits: a window in seconds and the shows allowed in it, a chance in percent and the ids it holds for. */
    private int showWindow;
    private int showCount;
    private int showChance;
    private List<String> showLimitIds;
    private String limitStg;
    private List<String> limitAdId;
    private List<String> limitPlatform;
    private AdLoaderConfig loaderConfig;
    /** The splash ads' load timeouts by user group, as {@code SplashTimeoutConfig} keeps them. */
    private JSONArray splashTimeout;

    public String getPositionId() {
        return positionId;
    }

    public String getIp() {
        return ip;
    }

    public long getBestWaiting() {
        return bestWaiting;
    }

    public List<PositionConfigItem> getAdConfig() {
        return adConfig;
    }

    public int getShowWindow() {
        return showWindow;
    }

    public int getShowCount() {
        return showCount;
    }

    public int getShowChance() {
        return showChance;
    }

    public List<String> getShowLimitIds() {
        return showLimitIds;
    }

    public String getLimitStg() {
        return limitStg;
    }

    public List<String> getLimitAdId() {
        return limitAdId;
    }

    public List<String> getLimitPlatform() {
        return limitPlatform;
    }

    public AdLoaderConfig getLoaderConfig() {
        return loaderConfig;
    }

    public JSONArray getSplashTimeout() {
        return splashTimeout;
    }

    /**
     * One ad of the position: its network ({@code source}, with the app's id and key there), the network's ad id,
     * the network's ad type (which loader its factory makes), its style and the position's type (the kind of ad,
     * as {@code AdSourceTypeHelper} reads it).
     */
    public static class PositionConfigItem {

        private String source;
        private String appId;
        private String appKey;
        private String adId;
        private int adType;
        private int adStyle;
        private int adPositionType;
        /** 5: the ad's price is bid for; else the network prices it. */
        private int property;
        /** The video's sound: 0 the network's default, 1 muted, else on. */
        private int mutedConfig;
        private boolean useIcon;

        public String getSource() {
            return source;
        }

        public String getAppId() {
            return appId;
        }

        public String getAppKey() {
            return appKey;
        }

        public String getAdId() {
            return adId;
        }

        public int getAdType() {
            return adType;
        }

        public int getAdStyle() {
            return adStyle;
        }

        public int getAdPositionType() {
            return adPositionType;
        }

        public int getProperty() {
            return property;
        }

        public int getMutedConfig() {
            return mutedConfig;
        }

        public boolean isUseIcon() {
            return useIcon;
        }
    }
}
