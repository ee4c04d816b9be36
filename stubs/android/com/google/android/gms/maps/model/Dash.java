// Stand-in for the Google Maps SDK (Google Play services is absent here).
package com.google.android.gms.maps.model;

public final class Dash extends PatternItem {
    public Dash(float length) {}
}
