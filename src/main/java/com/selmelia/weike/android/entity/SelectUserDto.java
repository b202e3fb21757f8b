/*
 * A selected identity's password and password-set flag; the tests store a one-element list of
 * these and expect both fields to be rewritten after a password change.
 */
package com.selmelia.weike.android.entity;

/**
 * A selected identity, kept in preferences as JSON.
 */
public class SelectUserDto {

    private String password;

    private int passwordSet;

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
}
