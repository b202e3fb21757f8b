/*
 * Kind of logged-in user, stored on LoginedUser.
 */
package com.selmelia.weike.android.enums;

public enum UserType {
    TEACHER, STUDENT
}
