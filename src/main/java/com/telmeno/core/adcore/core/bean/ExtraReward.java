package com.telmeno.core.adcore.core.bean;

/**
 * The extra reward that a reward video grants beside its normal one.
 */
public class ExtraReward {
}
