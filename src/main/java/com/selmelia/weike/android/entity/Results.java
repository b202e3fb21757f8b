/*
 * Answer of the forbidden-word check, filled from the server's JSON body by property name; any
 * field the body lacks keeps its default, false or null.
 */
package com.selmelia.weike.android.entity;

/**
 * The answer of the forbidden-word check.
 */
public class Results {

    private boolean success;

    private boolean forbidden;

    private String message;

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public boolean isForbidden() {
        return forbidden;
    }

    public void setForbidden(boolean forbidden) {
        this.forbidden = forbidden;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
