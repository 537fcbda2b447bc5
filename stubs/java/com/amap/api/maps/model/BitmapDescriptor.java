/* Stand-in for the AMap SDK (com.amap.api.maps): a marker icon, kept as its resource id (nothing is drawn). */
package com.amap.api.maps.model;

public class BitmapDescriptor {

    private final int resId;

    BitmapDescriptor(int resId) {
        this.resId = resId;
    }
}
