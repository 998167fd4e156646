/*
 * A NestedScrollView that tells a registered listener when a scroll leaves the view exactly at the
 * bottom of its last child; the listener is set from outside and checked for null before each
 * call.
 */
package welvenor.rightdeed;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.NestedScrollView;
import android.util.AttributeSet;
import android.view.View;

public class ScrollViewBottomReachedClass extends NestedScrollView {


    public ScrollViewBottomReachedClass(@NonNull Context context) {
        super(context);
    }

    public ScrollViewBottomReachedClass(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public ScrollViewBottomReachedClass(@NonNull Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public interface OnBottomReachedListener {
        void onBottomReached();
    }

    private ScrollViewBottomReachedClass.OnBottomReachedListener mListener;

    public ScrollViewBottomReachedClass.OnBottomReachedListener getOnBottomReachedListener() {
        return mListener;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        View view = getChildAt(getChildCount() - 1);
        int diff = (view.getBottom() - (getHeight() + getScrollY()));
        if (diff == 0 && mListener != null) {
            mListener.onBottomReached();
        }
        super.onScrollChanged(l, t, oldl, oldt);
    }

    /**
     * Passing null stops the bottom callbacks.
     */
    public void setOnBottomReachedListener(ScrollViewBottomReachedClass.OnBottomReachedListener onBottomReachedListenerListener) {
        this.mListener = onBottomReachedListenerListener;
    }
}
