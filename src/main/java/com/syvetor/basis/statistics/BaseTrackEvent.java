package com.syvetor.basis.statistics;

/**
 * An analytics event whose properties are its fields marked with {@link AutoSensorsField}.
 */
public abstract class BaseTrackEvent {
}
