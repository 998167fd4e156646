/*
 * Holds integer resource IDs for the custom attributes that R$styleable groups for the bottom
 * navigation and its tab items.
 */
package com.ss.bottomnavigation;

/** @noinspection ALL*/
public final class R$attr {

    public static final int mode = 0x7f04019a;
    public static final int tab_icon = 0x7f040257;
    public static final int tab_text = 0x7f040258;
    public static final int tab_text_color = 0x7f040259;
    public static final int unselected_tab_icon = 0x7f04029c;
    public static final int unselected_tab_text_color = 0x7f04029d;
}
