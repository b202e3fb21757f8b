/*
 * Puts a drawable at a TextView's right; the zeros clear any drawable on the other three sides.
 */
package com.selmelia.weike.android.util;

import android.widget.TextView;

public class SkinChooseUtil {

    /**
     * Puts the drawable at the right of the text.
     */
    public static void setDrawableRight(TextView view, int drawableId) {
        view.setCompoundDrawablesWithIntrinsicBounds(0, 0, drawableId, 0);
    }
}
