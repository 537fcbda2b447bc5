/* Stand-in for the AMap location SDK (com.amap.api.location): one position fix, or an error code. */
package com.amap.api.location;

/**
 * Unlike the real AMapLocation, which extends android.location.Location, this class extends only
 * Object, so it cannot be passed where a Location is expected.
 */
public class AMapLocation {

    /** The error code when there is no fix: the location permission is missing. */
    private static final int ERROR_CODE_FAILURE_LOCATION_PERMISSION = 12;

    private double latitude;
    private double longitude;
    private String province = "";
    private String city = "";
    private String district = "";
    private String adCode = "";
    private int errorCode;

    AMapLocation() {
    }

    /** From "lat,lng,province,city,district,adcode". */
    static AMapLocation parse(String value) {
        String[] parts = value.split(",", -1);
        AMapLocation location = new AMapLocation();
        location.latitude = Double.parseDouble(parts[0].trim());
        location.longitude = Double.parseDouble(parts[1].trim());
        location.province = parts[2].trim();
        location.city = parts[3].trim();
        location.district = parts[4].trim();
        location.adCode = parts[5].trim();
        return location;
    }

    static AMapLocation noFix() {
        AMapLocation location = new AMapLocation();
        location.errorCode = ERROR_CODE_FAILURE_LOCATION_PERMISSION;
        return location;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public String getProvince() {
        return province;
    }

    public String getCity() {
        return city;
    }

    public String getDistrict() {
        return district;
    }

    public String getAdCode() {
        return adCode;
    }

    public int getErrorCode() {
        return errorCode;
    }
}
