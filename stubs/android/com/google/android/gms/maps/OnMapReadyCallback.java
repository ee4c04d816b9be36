// Stand-in for the Google Maps SDK (Google Play services is absent here).
package com.google.android.gms.maps;

public interface OnMapReadyCallback {
    void onMapReady(GoogleMap googleMap);
}
