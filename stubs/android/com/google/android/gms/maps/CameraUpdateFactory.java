// Stand-in for the Google Maps SDK (Google Play services is absent here).
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

public final class CameraUpdateFactory {
    private CameraUpdateFactory() {}

    public static CameraUpdate newLatLngZoom(LatLng latLng, float zoom) {
        return new CameraUpdate(map -> new CameraPosition(latLng, zoom));
    }

    /**
     * Centres the bounds at the largest zoom (at most 21) that fits them, with padding px on each
     * side, into the map view less the map's padding. The world is 256 dp wide at zoom 0.
     */
    public static CameraUpdate newLatLngBounds(LatLngBounds bounds, int padding) {
        return new CameraUpdate(map -> {
            int width = map.view.getWidth() - map.padding[0] - map.padding[2] - 2 * padding;
            int height = map.view.getHeight() - map.padding[1] - map.padding[3] - 2 * padding;
            if (width <= 0 || height <= 0) {
                throw new IllegalStateException("Map size can't be 0. Most likely, layout has not yet occurred for the map view.");
            }
            double west = bounds.southwest.longitude;
            double lngSpan = (bounds.northeast.longitude - west + 360) % 360;
            double latSpan = mercator(bounds.northeast.latitude) - mercator(bounds.southwest.latitude);
            double world = 256 * map.view.getResources().getDisplayMetrics().density;
            double zoom = Math.min(log2(width / world * 360 / lngSpan), log2(height / world * 2 * Math.PI / latSpan));
            LatLng center = new LatLng((bounds.southwest.latitude + bounds.northeast.latitude) / 2, west + lngSpan / 2);
            return new CameraPosition(center, (float) Math.min(zoom, 21));
        });
    }

    private static double mercator(double latitude) {
        double sin = Math.sin(Math.toRadians(latitude));
        return Math.log((1 + sin) / (1 - sin)) / 2;
    }

    private static double log2(double x) {
        return Math.log(x) / Math.log(2);
    }
}
