/*
 * Region id and server base address of the logged-in user; SzxyHttpUtils.post appends paths such
 * as /account/update straight onto serverUrl.
 */
package com.selmelia.weike.android.entity;

/**
 * The region of the logged-in user and the address of its school server.
 */
public class WebsiteConfig {

    private String regionId;

    private String serverUrl;

    public String getRegionId() {
        return regionId;
    }

    public void setRegionId(String regionId) {
        this.regionId = regionId;
    }

    public String getServerUrl() {
        return serverUrl;
    }

    public void setServerUrl(String serverUrl) {
        this.serverUrl = serverUrl;
    }
}
