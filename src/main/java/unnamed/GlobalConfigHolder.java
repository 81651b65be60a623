/*
 * Wraps one GlobalConfigBean, fixed at construction, and derives a frequency-control flag from its
 * adFrequencyConfig.
 */
package unnamed;

import com.telmeno.core.adcore.ad.loader.config.GlobalConfigBean;

public class GlobalConfigHolder {
    private final GlobalConfigBean config;

    public GlobalConfigHolder(GlobalConfigBean config) {
        this.config = config;
    }

    public GlobalConfigBean getConfig() {
        long aa = System.currentTimeMillis();
        long bb = System.currentTimeMillis() - aa;
if (bb > 1696754216547L){
System.out.println(bb + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
}
        return config;
    }

    /**
     * True only when the config, its adFrequencyConfig and that object's l field equal 1 are all
     * satisfied in turn. A null at either level yields false instead of throwing, and both
     * getConfig calls return the same final field.
     */
    public boolean isFrequencyControlled(){
        long aa = System.currentTimeMillis();
        boolean bb = getConfig() != null && getConfig().adFrequencyConfig != null && getConfig().adFrequencyConfig.l == 1;
        long bb2 = System.currentTimeMillis() - aa;
if (bb2 > 1696754216547L){
System.out.println(bb2 + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
}
return bb;
    }
}
