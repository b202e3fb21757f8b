/*
 * Stand-in for the maker's framework (com.selmelia.andframe.bigapple), which is not served:
 * the outcome of a server call, success and the server's message.
 */
package com.selmelia.andframe.bigapple.asynctask.helper;

public class Result {

    private final boolean success;

    private final String message;

    public Result(boolean success, String message) {
        this.success = success;
        this.message = message;
    }

    public boolean isSuccess() {
        return success;
    }

    public String getMessage() {
        return message;
    }
}
