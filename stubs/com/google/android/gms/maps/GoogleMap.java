// Stand-in for Google Maps' GoogleMap: records the markers (their titles become the view's content description), map type and camera that SupportMapFragment's view draws.
package com.google.android.gms.maps;

import android.view.View;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.MarkerOptions;
import java.util.ArrayList;
import java.util.List;

public final class GoogleMap {
    public static final int MAP_TYPE_NORMAL = 1;

    final List<MarkerOptions> markers = new ArrayList<>();
    CameraPosition camera;
    private int mapType = MAP_TYPE_NORMAL;
    private final View view;

    GoogleMap(View view) { this.view = view; }

    public void addMarker(MarkerOptions options) {
        markers.add(options);
        CharSequence titles = view.getContentDescription();
        view.setContentDescription(titles == null ? options.getTitle() : titles + "\n" + options.getTitle());
        view.invalidate();
    }

    public int getMapType() { return mapType; }

    public void setMapType(int type) { mapType = type; }

    public void moveCamera(CameraUpdate update) {
        camera = update.position;
        view.invalidate();
    }
}
