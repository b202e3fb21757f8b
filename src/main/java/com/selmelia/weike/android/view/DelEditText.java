/*
 * EditText whose right compound drawable is a clear icon, shown only while the field holds text. A
 * released tap over the icon empties the field; offSet widens the tap area to the left, and
 * needRightBound caps it at the right padding.
 */
package com.selmelia.weike.android.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.EditText;

import com.selmelia.weike.android.R;

/**
 * An EditText with a clear button at its right while it holds text; a tap on the button empties the field.
 */
public class DelEditText extends EditText {

    /**
     * how far left of the clear button a tap still counts, in pixels
     */
    private int offSet;

    /**
     * whether a tap right of the clear button (towards a toggle beside the field) is left to the field
     */
    private boolean needRightBound;

    public DelEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void updateOffSet(int offSet) {
        this.offSet = offSet;
    }

    public void setNeedRightBound(boolean needRightBound) {
        this.needRightBound = needRightBound;
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        // Any right drawable set elsewhere is replaced on each text change, and the other three
        // sides are cleared.
        setCompoundDrawablesWithIntrinsicBounds(0, 0, text.length() > 0 ? R.drawable.edit_clear : 0, 0);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Index 2 is the right drawable; with no text it is null, and every touch goes on to
        // EditText.
        Drawable clear = getCompoundDrawables()[2];
        if (clear != null && event.getAction() == MotionEvent.ACTION_UP) {
            int right = getWidth() - getPaddingRight();
            float x = event.getX();
            // With width 300, right padding 20, an icon 40 wide and offSet 10, right is 280 and
            // the zone starts at 230; with needRightBound it ends at 280, otherwise the padding
            // counts too.
            if (x >= right - clear.getBounds().width() - offSet && (!needRightBound || x <= right)) {
                setText("");
                // Consuming the event keeps EditText from also handling it.
                return true;
            }
        }
        return super.onTouchEvent(event);
    }
}
