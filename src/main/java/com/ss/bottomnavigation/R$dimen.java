/*
 * Holds dimension resource IDs: navigation minimum width, tab icon size and tab text size.
 */
package com.ss.bottomnavigation;

public final class R$dimen {
    public static final int bottom_navigation_min_width = 0x7f0702e1;
    public static final int tab_item_icon_size = 0x7f070373;
    public static final int tab_item_text_size = 0x7f070374;
}
