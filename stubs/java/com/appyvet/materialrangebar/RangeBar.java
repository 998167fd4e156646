/* Stand-in for MaterialRangeBar: a bar with two pins over the tick range 0..1000 (the bounds the
 * search form labels), drawn as plain solid shapes inside the view's padding. A touch picks the
 * nearer pin and it follows the finger to the touched tick; each move reports both pins to the
 * listener. */
package com.appyvet.materialrangebar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

public class RangeBar extends View {
    /**
     * The tick range is fixed at 0..1000 here and no attributes are read, so a pin's index and its
     * value string are the same number; MaterialRangeBar takes its tick start, end and interval
     * from its attributes.
     */
    private static final int TICK_END = 1000;
    private final float pinRadius;
    private final Paint barPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint pinPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private OnRangeBarChangeListener listener;
    private int left = 0;
    private int right = TICK_END;
    private boolean movingLeft;

    public RangeBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        pinRadius = 10 * getResources().getDisplayMetrics().density;
        setPadding((int) pinRadius, 0, (int) pinRadius, 0);
        barPaint.setColor(Color.LTGRAY);
        pinPaint.setColor(Color.rgb(0, 121, 107));
    }

    public interface OnRangeBarChangeListener {
        void onRangeChangeListener(RangeBar rangeBar, int leftPinIndex, int rightPinIndex,
                                   String leftPinValue, String rightPinValue);
    }

    public void setOnRangeBarChangeListener(OnRangeBarChangeListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize((int) (pinRadius * 3), heightMeasureSpec));
    }

    private float barWidth() {
        return getWidth() - getPaddingLeft() - getPaddingRight();
    }

    private float xOf(int tick) {
        return getPaddingLeft() + barWidth() * tick / TICK_END;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float y = getHeight() / 2f;
        canvas.drawRect(getPaddingLeft(), y - pinRadius / 4, getWidth() - getPaddingRight(), y + pinRadius / 4, barPaint);
        canvas.drawCircle(xOf(left), y, pinRadius, pinPaint);
        canvas.drawCircle(xOf(right), y, pinRadius, pinPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled() || barWidth() <= 0) {
            return false;
        }
        int tick = Math.round((event.getX() - getPaddingLeft()) * TICK_END / barWidth());
        tick = Math.max(0, Math.min(TICK_END, tick));
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            movingLeft = Math.abs(tick - left) < Math.abs(tick - right) || tick < left;
        }
        if (movingLeft) {
            left = Math.min(tick, right);
        } else {
            right = Math.max(tick, left);
        }
        invalidate();
        if (listener != null) {
            listener.onRangeChangeListener(this, left, right, String.valueOf(left), String.valueOf(right));
        }
        return true;
    }
}
