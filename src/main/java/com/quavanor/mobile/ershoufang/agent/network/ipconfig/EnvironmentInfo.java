/*
 * Plain holder of one environment's settings, filled field by field, with no logic and no defaults
 * beyond Java's null and zero.
 */
package com.quavanor.mobile.ershoufang.agent.network.ipconfig;

/**
 * One server environment: its addresses and description.
 */
public class EnvironmentInfo {
    public String comments;
    public String version;
    public int ipType;
    public String jsonIp;
    public int jsonPort;
    public String imageUpload;
    public String subImage;
    public String urlMc;
}
