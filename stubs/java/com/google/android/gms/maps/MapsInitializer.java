/* Stand-in for Google Maps' MapsInitializer: this host has no map service to set up. */
package com.google.android.gms.maps;

import android.content.Context;

public final class MapsInitializer {
    public static int initialize(Context context) {
        return 0;
    }
}
