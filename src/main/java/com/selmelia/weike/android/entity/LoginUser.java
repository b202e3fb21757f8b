/*
 * Row of the login_user table as LoginUserDaoAdapter reads and writes it: a region id and the
 * password saved for it.
 */
package com.selmelia.weike.android.entity;

/**
 * The saved login of a region.
 */
public class LoginUser {

    private String regionId;

    private String password;

    public String getRegionId() {
        return regionId;
    }

    public void setRegionId(String regionId) {
        this.regionId = regionId;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }
}
