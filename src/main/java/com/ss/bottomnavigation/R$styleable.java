/*
 * Groups attribute IDs into arrays used for looking up styled attributes, and each index constant
 * gives one attribute's position in its array.
 */
package com.ss.bottomnavigation;

public final class R$styleable {

    public static final int[] BottomNavigation = new int[]{0x7f04019a};
    public static final int BottomNavigation_mode = 0;

    /**
     * Entries are matched by position, so TabItem_tab_text = 4 selects 0x7f040258, the same value
     * as R$attr.tab_text; reordering this array without updating the indexes would read the wrong
     * attributes.
     */
    public static final int[] TabItem = new int[]{android.R.attr.icon, android.R.attr.layout, android.R.attr.text, 0x7f040257,
            0x7f040258, 0x7f040259, 0x7f04029c, 0x7f04029d};
    public static final int TabItem_android_icon = 0;
    public static final int TabItem_android_layout = 1;
    public static final int TabItem_android_text = 2;
    public static final int TabItem_tab_icon = 3;
    public static final int TabItem_tab_text = 4;
    public static final int TabItem_tab_text_color = 5;
    public static final int TabItem_unselected_tab_icon = 6;
    public static final int TabItem_unselected_tab_text_color = 7;
}
