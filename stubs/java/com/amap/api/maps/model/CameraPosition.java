/* Stand-in for the AMap SDK (com.amap.api.maps): where the map camera looks. */
package com.amap.api.maps.model;

public class CameraPosition {

    private final LatLng target;
    private final float zoom;

    public CameraPosition(LatLng target, float zoom) {
        this.target = target;
        this.zoom = zoom;
    }
}
