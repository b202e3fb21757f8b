/*
 * Stand-in for the maker's framework (com.selmelia.andframe.bigapple), which is not served:
 * the value types of the preference store.
 */
package com.selmelia.andframe.bigapple.utils.sharepreference.helper;

public enum Types {
    STRING
}
