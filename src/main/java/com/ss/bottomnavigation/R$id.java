/*
 * Holds the integer IDs named phone and tablet.
 */
package com.ss.bottomnavigation;

public final class R$id {

    public static final int phone = 0x7f09024b;
    public static final int tablet = 0x7f09030e;
}
