// Stand-in for the Google Maps SDK (Google Play services is absent here).
package com.google.android.gms.maps;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import java.util.ArrayList;
import java.util.List;

/** An empty view whose map exists from onCreate until onDestroy. */
public class MapView extends FrameLayout {
    private final List<OnMapReadyCallback> waiting = new ArrayList<>();
    private GoogleMap map;

    public MapView(Context context) {
        super(context);
    }

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void onCreate(Bundle savedInstanceState) {
        map = new GoogleMap(this);
        waiting.forEach(this::getMapAsync);
        waiting.clear();
    }

    public void onDestroy() {
        map = null;
    }

    /**
     * Hands the map to the callback from the main looper, waiting for onCreate and, as the SDK's map
     * is ready only once it has a size, for the view's first layout if need be.
     */
    public void getMapAsync(OnMapReadyCallback callback) {
        GoogleMap ready = map;
        if (ready == null) {
            waiting.add(callback);
            return;
        }
        Runnable deliver = () -> new Handler(Looper.getMainLooper()).post(() -> {
            if (map == ready) callback.onMapReady(ready);
        });
        if (isLaidOut()) deliver.run();
        else addOnLayoutChangeListener(new OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int l, int t, int r, int b, int ol, int ot, int or, int ob) {
                removeOnLayoutChangeListener(this);
                deliver.run();
            }
        });
    }
}
