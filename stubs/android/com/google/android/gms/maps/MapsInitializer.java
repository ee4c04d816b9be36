// Stand-in for the Google Maps SDK (Google Play services is absent here).
package com.google.android.gms.maps;

import android.content.Context;

public final class MapsInitializer {
    private MapsInitializer() {}

    /** The stand-in map loads no renderer or Play services code, so there is nothing to set up. */
    public static void initialize(Context context) {}
}
