package com.telmeno.core.adcore.ad.source;

import android.content.Context;

import com.telmeno.core.adcore.ad.data.PositionConfigBean;
import com.telmeno.core.adcore.ad.loader.AdLoader;
import com.telmeno.core.adcore.core.AdWorkerParams;
import com.telmeno.core.adcore.core.IAdListener;

import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.List;

/**
 * An ad network as a position's config names it, with the app's id and key there. The network decides which factory
 * makes the loader of an ad: each network's factory and source class come with that network's code, so they are
 * found by name and a network whose code is not in the build makes no loader.
 */
public class AdSource {

    /** Each network: its source type in the config, its loader factory and factory method, its own source class. */
    private static final String[][] NETWORKS = {
            {"CSJ", "unnamed.AdWorkerFactory", "create", null},
            {"GDT", "unnamed.AdLoaderFactory4", "createLoader", "com.telmeno.core.gdtcore.GDTSource"},
            {"KuaiShou", "unnamed.AdLoaderFactory5", "createAdLoader", null},
            {"baidu", "unnamed.AdLoaderFactory3", "createLoader", null},
            {"Sigmob", "unnamed.AdLoaderFactory", "createLoader", "com.telmeno.core.sigmobcore.SigmobSource"},
            {"Meishu", "unnamed.AdLoaderFactory2", "createLoader", null},
    };

    protected final String sourceType;
    protected final String appId;
    protected final String appKey;

    public AdSource(String sourceType, String appId, String appKey) {
        this.sourceType = sourceType;
        this.appId = appId;
        this.appKey = appKey;
    }

    /** The source of an ad in a position's config: its network's own source class where that is in the build. */
    public static AdSource of(PositionConfigBean.PositionConfigItem item) {
        String[] network = network(item.getSource());
        if (network != null && network[3] != null) {
            try {
                return (AdSource) Class.forName(network[3]).getConstructor(String.class, String.class, String.class)
                        .newInstance(item.getSource(), item.getAppId(), item.getAppKey());
            } catch (ReflectiveOperationException e) {
                // the network's code is not in the build: the plain source stands for it
            }
        }
        return new AdSource(item.getSource(), item.getAppId(), item.getAppKey());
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
        String[] network = network(sourceType);
        if (network == null) {
            throw new IllegalStateException("unknown ad source " + sourceType);
        }
        AdLoader loader;
        try {
            loader = (AdLoader) Class.forName(network[1]).getMethod(network[2], Context.class, AdSource.class,
                    PositionConfigBean.PositionConfigItem.class, IAdListener.class, AdWorkerParams.class, String.class)
                    .invoke(null, context, this, item, listener, params, sceneAdId);
        } catch (InvocationTargetException e) {
            throw new IllegalStateException(network[1] + " failed: " + e.getCause(), e.getCause());
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(sourceType + " ad type " + item.getAdType() + ": no loaders in this build ("
                    + network[1] + ")");
        }
        if (loader == null) {
            throw new IllegalStateException(network[1] + " has no " + sourceType + " loader for ad type " + item.getAdType());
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
