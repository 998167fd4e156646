/*
 * Holds the resource ID of the app_name string resource.
 */
package com.ss.bottomnavigation;

public final class R$string {

    public static final int app_name = 0x7f10001e;
}
