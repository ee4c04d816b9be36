// Stand-in for the fused location provider (Google Play services is absent here).
package com.google.android.gms.location;

public final class LocationRequest {
    public static final int PRIORITY_HIGH_ACCURACY = 100;

    // The defaults of a new request: hourly, at most every 10 minutes, balanced power accuracy.
    private long interval = 3_600_000;
    private long fastestInterval = 600_000;
    private int priority = 102;

    private LocationRequest() {}

    public static LocationRequest create() {
        return new LocationRequest();
    }

    public long getInterval() {
        return interval;
    }

    public void setInterval(long millis) {
        interval = millis;
    }

    public long getFastestInterval() {
        return fastestInterval;
    }

    public void setFastestInterval(long millis) {
        fastestInterval = millis;
    }

    public int getPriority() {
        return priority;
    }

    public void setPriority(int priority) {
        this.priority = priority;
    }
}
