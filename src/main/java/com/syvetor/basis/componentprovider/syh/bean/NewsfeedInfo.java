package com.syvetor.basis.componentprovider.syh.bean;

/** A news feed's data, as the business hands it to a {@code DataListener}. */
public class NewsfeedInfo {
}
