// Stand-in for the Google Maps SDK (Google Play services is absent here).
package com.google.android.gms.maps.model;

public final class JointType {
    public static final int ROUND = 2;

    private JointType() {}
}
