package com.syvetor.basis.componentprovider.syh.bean;

/** The ad config that a splash controller shows. */
public class AdConfigInfo {
}
