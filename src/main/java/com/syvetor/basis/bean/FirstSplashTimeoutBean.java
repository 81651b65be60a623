package com.syvetor.basis.bean;

/**
 * The splash ad's load timeout, in seconds, for one user group.
 */
public class FirstSplashTimeoutBean {
    public Integer userGroup;
    public Integer timeout;
}
