// Stand-in for the Google Maps SDK (Google Play services is absent here).
package com.google.android.gms.maps.model;

/** A dash or gap of a polyline's stroke pattern. */
public abstract class PatternItem {}
