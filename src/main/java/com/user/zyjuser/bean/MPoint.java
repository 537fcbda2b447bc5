/*
 * Immutable latitude and longitude pair stored as doubles. There are no setters, so the values are
 * fixed at construction.
 */
package com.user.zyjuser.bean;

/**
 * 经纬度点
 */
public class MPoint {
    private double lat;
    private double lng;

    public MPoint(double lat, double lng) {
        this.lat = lat;
        this.lng = lng;
    }

    public double getLat() {
        return lat;
    }

    public double getLng() {
        return lng;
    }
}
