package com.syvetor.basis.componentprovider.syh.bean;

/**
 * An event handed to the main-business service.
 */
public class EventBean {
}
