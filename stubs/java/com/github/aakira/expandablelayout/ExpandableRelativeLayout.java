/* Stand-in for ExpandableLayout's ExpandableRelativeLayout: a section that starts collapsed and
 * shows or hides its children on toggle(). */
package com.github.aakira.expandablelayout;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

public class ExpandableRelativeLayout extends RelativeLayout {
    public ExpandableRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setVisibility(GONE);
    }

    public void toggle() {
        setVisibility(isExpanded() ? GONE : VISIBLE);
    }

    public boolean isExpanded() {
        return getVisibility() == VISIBLE;
    }
}
