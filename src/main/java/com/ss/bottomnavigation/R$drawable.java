/*
 * Holds the resource ID of the tab_forground drawable resource.
 */
package com.ss.bottomnavigation;

public final class R$drawable {

    public static final int tab_forground = 0x7f080172;
}
