package com.telmeno.core.adcore.ad.source;

import android.content.Context;

import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.adcore.ad.data.PositionConfigBean;
import com.telmeno.core.adcore.ad.loader.AdLoader;
import com.telmeno.core.adcore.core.AdWorkerParams;
import com.telmeno.core.adcore.core.IAdListener;
import com.telmeno.core.gdtcore.GDTSource;
import com.telmeno.core.sigmobcore.SigmobSource;

import java.util.ArrayList;
import java.util.List;

import unnamed.AdLoaderFactory;
import unnamed.AdLoaderFactory2;
import unnamed.AdLoaderFactory3;
import unnamed.AdLoaderFactory4;
import unnamed.AdLoaderFactory5;
import unnamed.AdWorkerFactory;

/**
 * An ad network as a position's config names it, with the app's id and key there. The network decides which factory
 * makes the loader of an ad. The source reports the network under the name that the code writes for it, which is
 * what the factories compare.
 */
public class AdSource {

    /** A network's loader factory, as each network's factory method is written. */
    private interface Factory {
        AdLoader create(Context context, AdSource source, PositionConfigBean.PositionConfigItem item,
                        IAdListener listener, AdWorkerParams params, String sceneAdId);
    }

    /** The source class that a network's code uses. */
    private interface SourceClass {
        AdSource create(String sourceType, String appId, String appKey);
    }

    /** A network: its source type in the config, its name as the code writes it, its factory and its source class. */
    private static final class Network {
        final String type;
        final String name;
        final Class<?> factoryClass;
        final Factory factory;
        final SourceClass sourceClass;

        Network(String type, String name, Class<?> factoryClass, Factory factory, SourceClass sourceClass) {
            this.type = type;
            this.name = name;
            this.factoryClass = factoryClass;
            this.factory = factory;
            this.sourceClass = sourceClass;
        }
    }

    private static final Network[] NETWORKS = {
            new Network("CSJ", StringDecoder.decode(new byte[]{}, new byte[]{}), AdWorkerFactory.class,
                    AdWorkerFactory::create, AdSource::new),
            new Network("GDT", StringDecoder.decode(new byte[]{}, new byte[]{}), AdLoaderFactory4.class,
                    AdLoaderFactory4::createLoader, GDTSource::new),
            new Network("KuaiShou", StringDecoder.decode(new byte[]{}, new byte[]{}), AdLoaderFactory5.class,
                    AdLoaderFactory5::createAdLoader, AdSource::new),
            new Network("baidu", StringDecoder.decode(new byte[]{}, new byte[]{}), AdLoaderFactory3.class,
                    AdLoaderFactory3::createLoader, AdSource::new),
            new Network("Sigmob", StringDecoder.decode(new byte[]{}, new byte[]{}), AdLoaderFactory.class,
                    AdLoaderFactory::createLoader, SigmobSource::new),
            new Network("Meishu", StringDecoder.decode(new byte[]{}, new byte[]{}), AdLoaderFactory2.class,
                    AdLoaderFactory2::createLoader, AdSource::new),
    };

    protected final String sourceType;
    protected final String appId;
    protected final String appKey;
    /** The network of the config's source type, or null for one that the core does not know. */
    private Network network;

    public AdSource(String sourceType, String appId, String appKey) {
        this.sourceType = sourceType;
        this.appId = appId;
        this.appKey = appKey;
    }

    /** The source of an ad in a position's config: its network's own source class. */
    public static AdSource of(PositionConfigBean.PositionConfigItem item) {
        Network network = network(item.getSource());
        AdSource source = network != null ? network.sourceClass.create(network.name, item.getAppId(), item.getAppKey())
                : new AdSource(item.getSource(), item.getAppId(), item.getAppKey());
        source.network = network;
        return source;
    }

    public String getSourceType() {
        return sourceType;
    }

    /**
     * The loader of one ad, made by this network's factory.
     *
     * @throws IllegalStateException why no loader was made: an unknown network, its factory failing, or no loader
     *                               for the ad type
     */
    public AdLoader createLoader(Context context, PositionConfigBean.PositionConfigItem item, IAdListener listener,
                                 AdWorkerParams params, String sceneAdId) {
        if (network == null) {
            throw new IllegalStateException("unknown ad source " + sourceType);
        }
        String factory = network.factoryClass.getName();
        AdLoader loader;
        try {
            loader = network.factory.create(context, this, item, listener, params, sceneAdId);
        } catch (RuntimeException e) {
            throw new IllegalStateException(factory + " failed: " + e, e);
        }
        if (loader == null) {
            throw new IllegalStateException(factory + " has no " + network.type + " loader for ad type " + item.getAdType());
        }
        return loader;
    }

    /** The source types of the networks the core knows. */
    public static List<String> getSourceTypes() {
        List<String> types = new ArrayList<>();
        for (Network network : NETWORKS) {
            types.add(network.type);
        }
        return types;
    }

    private static Network network(String sourceType) {
        for (Network network : NETWORKS) {
            if (network.type.equals(sourceType)) {
                return network;
            }
        }
        return null;
    }
}
