// Stand-in for the fused location provider (Google Play services is absent here).
package com.google.android.gms.location;

public abstract class LocationCallback {
    public abstract void onLocationResult(LocationResult locationResult);
}
