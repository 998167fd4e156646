/* Stand-in for MaterialRangeBar: two pins over the tick range 0..1000 (the bounds the search form
 * labels); moving a pin reports both pins to the listener. */
package com.appyvet.materialrangebar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class RangeBar extends View {
    private static final int TICK_END = 1000;
    private OnRangeBarChangeListener listener;
    private int left = 0;
    private int right = TICK_END;

    public RangeBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public interface OnRangeBarChangeListener {
        void onRangeChangeListener(RangeBar rangeBar, int leftPinIndex, int rightPinIndex,
                                   String leftPinValue, String rightPinValue);
    }

    public void setOnRangeBarChangeListener(OnRangeBarChangeListener listener) {
        this.listener = listener;
    }

    public void setRangePinsByIndices(int leftPinIndex, int rightPinIndex) {
        if (leftPinIndex < 0 || rightPinIndex > TICK_END || leftPinIndex > rightPinIndex) {
            throw new IllegalArgumentException("Pins out of range: " + leftPinIndex + ".." + rightPinIndex);
        }
        left = leftPinIndex;
        right = rightPinIndex;
        if (listener != null) {
            listener.onRangeChangeListener(this, left, right, String.valueOf(left), String.valueOf(right));
        }
    }
}
