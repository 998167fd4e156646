/*
 * Holds the resource ID of the default_text_color color resource.
 */
package com.ss.bottomnavigation;

public final class R$color {

    public static final int default_text_color = 0x7f060074;
}
