package com.garrilix.common.bean;

/** The server's answer to the RTA-target check; only its arrival is used. */
public class RtaIsTargetBean {
}
