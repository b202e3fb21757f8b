/*
 * Home module entry holding only a code, listed on LoginedUser.
 */
package com.selmelia.weike.android.entity;

/**
 * A module of the home page.
 */
public class IndexFast {

    private String code;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }
}
