package com.syvetor.basis.componentprovider.push;

/**
 * The app's push service, as the account keeps it.
 */
public interface IPushService {
}
