package com.telmeno.core.deviceActivate;

/** The server's prejudgement of whether this install came through a natural channel. */
public class PrejudgeNatureBean {
    public boolean isNatureChannel;
}
