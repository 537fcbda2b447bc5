/* Stand-in for the AMap SDK (com.amap.api.maps): a latitude / longitude pair. */
package com.amap.api.maps.model;

public class LatLng {

    private final double latitude;
    private final double longitude;

    public LatLng(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }
}
