package com.telmeno.core.adcore.ad.statistics.bean;

/**
 * A statistics event that is reported as a bean: only its fields marked with {@code @JSONField} are uploaded
 * ({@code JsonFieldFilter} keeps them).
 */
public abstract class f {
}
