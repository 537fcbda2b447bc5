/* Stand-in for the AMap location SDK (com.amap.api.location): the device position comes from the system property
 * amap.location = "lat,lng,province,city,district,adcode"; unset, the answer is no fix (error 12). startLocation()
 * reports one answer on the main looper. */
package com.amap.api.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class AMapLocationClient {

    private final Handler handler = new Handler(Looper.getMainLooper());
    private AMapLocationListener listener;

    private final Runnable report = new Runnable() {
        @Override
        public void run() {
            String value = System.getProperty("amap.location");
            AMapLocation location = value == null || value.isEmpty() ? AMapLocation.noFix() : AMapLocation.parse(value);
            if (listener != null) {
                listener.onLocationChanged(location);
            }
        }
    };

    public AMapLocationClient(Context context) {
    }

    public void setLocationOption(AMapLocationClientOption option) {
    }

    public void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    public void startLocation() {
        handler.removeCallbacks(report);
        handler.post(report);
    }

    public void stopLocation() {
        handler.removeCallbacks(report);
    }

    public void onDestroy() {
        stopLocation();
        listener = null;
    }
}
