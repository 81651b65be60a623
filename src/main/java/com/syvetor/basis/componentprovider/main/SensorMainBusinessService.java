package com.syvetor.basis.componentprovider.main;

/**
 * The base of the main-business services.
 */
public abstract class SensorMainBusinessService implements IMainBusinessService {
}
