package com.telmeno.core.adcore.ad.loader.config;

/** The ad core's global config, as the server gives it. */
public class GlobalConfigBean {
    public AdFrequencyConfig adFrequencyConfig;

    public static class AdFrequencyConfig {
        /** 1 where the ads' frequency is controlled. */
        public int l;
    }
}
