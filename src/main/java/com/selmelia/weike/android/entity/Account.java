/*
 * Serializable holder of the fields that SzxyHttpUtils.updateAccountV3 sends. Which fields matter
 * depends on the update type: type 1 sends only the nickname, while type 5 sends both passwords.
 */
package com.selmelia.weike.android.entity;

import java.io.Serializable;

/**
 * The account that the profile screen edits, passed to SubContentActivity as account_str.
 */
public class Account implements Serializable {

    /**
     * Fixed serialization id for the object carried as an Intent extra.
     */
    private static final long serialVersionUID = 1L;

    private String id;

    private String nickname;

    /**
     * 1 男 2 女
     */
    private int sex;

    private String phone;

    private String password;

    /**
     * Sent by both the change (type 5) and the set (type 6) updates; password is sent only for
     * type 5.
     */
    private String newPassword;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getNewPassword() {
        return newPassword;
    }

    public void setNewPassword(String newPassword) {
        this.newPassword = newPassword;
    }
}
