/*
 * Stand-in for the maker's framework (com.selmelia.andframe.bigapple), which is not served:
 * the emptiness checks that the app calls.
 */
package com.selmelia.andframe.bigapple.utils;

import java.util.Collection;

public class Validators {

    public static boolean isEmpty(String value) {
        return value == null || value.length() == 0;
    }

    public static boolean isEmpty(Collection<?> collection) {
        return collection == null || collection.isEmpty();
    }
}
