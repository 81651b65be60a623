package com.telmeno.core.adcore.ad.source;

import android.content.Context;

import com.telmeno.core.adcore.ad.data.PositionConfigBean;
import com.telmeno.core.adcore.ad.loader.AdLoader;
import com.telmeno.core.adcore.core.AdWorkerParams;
import com.telmeno.core.adcore.core.IAdListener;
import com.syvetor.vipgift.StringDecoder;

import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.List;

/**
 * An ad network as a position's config names it, with the app's id and key there. The network decides which factory
 * makes the loader of an ad: each network's factory and source class come with that network's code, so they are
 * found by name and a network whose code is not in the build makes no loader. The source reports the network under
 * the name that the code writes for it, which is what the factories compare.
 */
public class AdSource {

    /**
     * Each network: its source type in the config, its name as the code writes it, its loader factory and factory
     * method, its own source class.
     */
    private static final String[][] NETWORKS = {
            {"CSJ", StringDecoder.decode(new byte[]{}, new byte[]{}), "unnamed.AdWorkerFactory", "create", null},
            {"GDT", StringDecoder.decode(new byte[]{}, new byte[]{}), "unnamed.AdLoaderFactory4", "createLoader", "com.telmeno.core.gdtcore.GDTSource"},
            {"KuaiShou", StringDecoder.decode(new byte[]{}, new byte[]{}), "unnamed.AdLoaderFactory5", "createAdLoader", null},
            {"baidu", StringDecoder.decode(new byte[]{}, new byte[]{}), "unnamed.AdLoaderFactory3", "createLoader", null},
            {"Sigmob", StringDecoder.decode(new byte[]{}, new byte[]{}), "unnamed.AdLoaderFactory", "createLoader", "com.telmeno.core.sigmobcore.SigmobSource"},
            {"Meishu", StringDecoder.decode(new byte[]{}, new byte[]{}), "unnamed.AdLoaderFactory2", "createLoader", null},
    };

    protected final String sourceType;
    protected final String appId;
    protected final String appKey;
    /** The network of the config's source type, or null for one that the core does not know. */
    private String[] network;

    public AdSource(String sourceType, String appId, String appKey) {
        this.sourceType = sourceType;
        this.appId = appId;
        this.appKey = appKey;
    }

    /** The source of an ad in a position's config: its network's own source class where that is in the build. */
    public static AdSource of(PositionConfigBean.PositionConfigItem item) {
        String[] network = network(item.getSource());
        AdSource source = null;
        if (network != null && network[4] != null) {
            try {
                source = (AdSource) Class.forName(network[4]).getConstructor(String.class, String.class, String.class)
                        .newInstance(network[1], item.getAppId(), item.getAppKey());
            } catch (ReflectiveOperationException e) {
                // the network's code is not in the build: the plain source stands for it
            }
        }
        if (source == null) {
            source = new AdSource(network != null ? network[1] : item.getSource(), item.getAppId(), item.getAppKey());
        }
        source.network = network;
        return source;
    }

    public String getSourceType() {
        return sourceType;
    }

    /**
     * The loader of one ad, made by this network's factory.
     *
     * @throws IllegalStateException why no loader was made: an unknown network, its factory missing, or no loader
     *                               for the ad type
     */
    public AdLoader createLoader(Context context, PositionConfigBean.PositionConfigItem item, IAdListener listener,
                                 AdWorkerParams params, String sceneAdId) {
        if (network == null) {
            throw new IllegalStateException("unknown ad source " + sourceType);
        }
        AdLoader loader;
        try {
            loader = (AdLoader) Class.forName(network[2]).getMethod(network[3], Context.class, AdSource.class,
                    PositionConfigBean.PositionConfigItem.class, IAdListener.class, AdWorkerParams.class, String.class)
                    .invoke(null, context, this, item, listener, params, sceneAdId);
        } catch (InvocationTargetException e) {
            throw new IllegalStateException(network[2] + " failed: " + e.getCause(), e.getCause());
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(network[0] + " ad type " + item.getAdType() + ": no loaders in this build ("
                    + network[2] + ")");
        }
        if (loader == null) {
            throw new IllegalStateException(network[2] + " has no " + network[0] + " loader for ad type " + item.getAdType());
        }
        return loader;
    }

    /** The source types of the networks the core knows. */
    public static List<String> getSourceTypes() {
        List<String> types = new ArrayList<>();
        for (String[] network : NETWORKS) {
            types.add(network[0]);
        }
        return types;
    }

    private static String[] network(String sourceType) {
        for (String[] network : NETWORKS) {
            if (network[0].equals(sourceType)) {
                return network;
            }
        }
        return null;
    }
}
