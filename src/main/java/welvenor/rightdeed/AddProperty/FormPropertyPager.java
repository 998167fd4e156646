package welvenor.rightdeed.AddProperty;

import android.support.v4.view.ViewPager;

/**
 * Moves the add-property steps: the pager AddForm shows.
 */
public class FormPropertyPager {
    static ViewPager pager;

    public static void next(int page) {
        pager.setCurrentItem(page);
    }
}
