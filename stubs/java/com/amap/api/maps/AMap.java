/* Stand-in for the AMap SDK (com.amap.api.maps): the map model, keeping the camera position and the markers added.
 * Nothing is rendered. */
package com.amap.api.maps;

import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;

import java.util.ArrayList;
import java.util.List;

public class AMap {

    private CameraPosition cameraPosition;
    private final List<Marker> markers = new ArrayList<>();

    AMap() {
    }

    public void moveCamera(CameraUpdate update) {
        cameraPosition = update.position;
    }

    public Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker(options);
        markers.add(marker);
        return marker;
    }
}
