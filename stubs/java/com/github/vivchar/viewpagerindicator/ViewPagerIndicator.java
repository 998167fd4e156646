/* Stand-in for ViewPagerIndicator: one dot per page of a ViewPager, the current one highlighted;
 * page changes are handed on to the listener added to it. */
package com.github.vivchar.viewpagerindicator;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

/**
 * Adds one 16-pixel dot per adapter page when set up, so pages added later get no dot. The current
 * dot is white and the others dimmed. Only the last listener added is kept.
 */
public class ViewPagerIndicator extends LinearLayout {
    private ViewPager.OnPageChangeListener listener;

    public ViewPagerIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public void setupWithViewPager(ViewPager pager) {
        removeAllViews();
        for (int i = 0; i < pager.getAdapter().getCount(); i++) {
            View dot = new View(getContext());
            LayoutParams params = new LayoutParams(16, 16);
            params.setMargins(8, 8, 8, 8);
            addView(dot, params);
        }
        select(pager.getCurrentItem());
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                select(position);
                if (listener != null) {
                    listener.onPageSelected(position);
                }
            }
        });
    }

    public void addOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
        this.listener = listener;
    }

    private void select(int position) {
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setBackgroundColor(i == position ? 0xFFFFFFFF : 0x66FFFFFF);
            getChildAt(i).setSelected(i == position);
        }
    }
}
