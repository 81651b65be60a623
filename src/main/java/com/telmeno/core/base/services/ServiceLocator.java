package com.telmeno.core.base.services;

import java.util.HashMap;
import java.util.Map;

/**
 * Finds the implementation that the ad core registered for a service interface.
 */
public class ServiceLocator {
    private static final Map<Class<?>, Object> SERVICES = new HashMap<>();

    public static synchronized <T> void register(Class<T> type, T service) {
        SERVICES.put(type, service);
    }

    public static synchronized <T> T getService(Class<T> type) {
        return type.cast(SERVICES.get(type));
    }
}
