package com.telmeno.core.adcore.ad.statistics.bean;

/** A statistics event reported as a bean, with its marked fields (none beyond the base's here). */
public class ReportEventBean extends f {
}
