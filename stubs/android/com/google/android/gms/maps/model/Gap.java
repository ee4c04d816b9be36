// Stand-in for the Google Maps SDK (Google Play services is absent here).
package com.google.android.gms.maps.model;

public final class Gap extends PatternItem {
    public Gap(float length) {}
}
