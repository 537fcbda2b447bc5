/* Stand-in for the AMap SDK (com.amap.api.maps): a marker added to the map. */
package com.amap.api.maps.model;

public class Marker {

    private final MarkerOptions options;

    public Marker(MarkerOptions options) {
        this.options = options;
    }
}
