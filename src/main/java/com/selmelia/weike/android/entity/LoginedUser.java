/*
 * State of the logged-in user, held statically by BaseActivity and written out as JSON through
 * these getters by ApplicationConfigHelper. SzxyHttpUtils reads websiteConfig for the server
 * address, so it must be set before any request; IndexCodeConstants reads moduleList.
 */
package com.selmelia.weike.android.entity;

import com.selmelia.weike.android.enums.UserType;

import java.util.List;

public class LoginedUser {

    private UserType userType;

    private int mapType;

    /**
     * The tests expect this to change along with the login_user row and the selected identity
     * whenever the password changes.
     */
    private String password;

    /**
     * 1 while the user has no password of its own yet
     */
    private int passwordSet;

    /**
     * the home modules of the user, filled at login
     */
    private List<IndexFast> moduleList;

    private WebsiteConfig websiteConfig;

    public UserType getUserType() {
        return userType;
    }

    public void setUserType(UserType userType) {
        this.userType = userType;
    }

    public int getMapType() {
        return mapType;
    }

    public void setMapType(int mapType) {
        this.mapType = mapType;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public int getPasswordSet() {
        return passwordSet;
    }

    public void setPasswordSet(int passwordSet) {
        this.passwordSet = passwordSet;
    }

    public List<IndexFast> getModuleList() {
        return moduleList;
    }

    public void setModuleList(List<IndexFast> moduleList) {
        this.moduleList = moduleList;
    }

    public WebsiteConfig getWebsiteConfig() {
        return websiteConfig;
    }

    public void setWebsiteConfig(WebsiteConfig websiteConfig) {
        this.websiteConfig = websiteConfig;
    }
}
