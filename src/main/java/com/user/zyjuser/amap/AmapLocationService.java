/*
 * Wraps the AMap location client in a builder. The constructor creates a client and an option that
 * requests address data, and the setters change that option. startLocation applies the option and
 * forwards each successful fix to one listener on the main thread. The option is only handed to
 * the client inside startLocation, so setter calls made after it have no effect. destroyLocation
 * is the matching cleanup.
 */
package com.user.zyjuser.amap;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;

/**
 * 高德定位封装
 */
public class AmapLocationService {

    /**
     * Alias of the SDK's high-accuracy mode, so callers can pass it to setLocationMode without
     * importing the option class.
     */
    public static final AMapLocationClientOption.AMapLocationMode Hight_Accuracy =
            AMapLocationClientOption.AMapLocationMode.Hight_Accuracy;

    public static class Builder {

        private AMapLocationClient client;
        private AMapLocationClientOption option;
        private LatLongCallBackListener listener;
        /**
         * Bound to the main looper, so the listener always runs on the UI thread even though the
         * SDK callback may not.
         */
        private Handler handler = new Handler(Looper.getMainLooper());

        public Builder(Context context) {
            // Uses the application context, so the client does not hold on to the caller's
            // Activity.
            client = new AMapLocationClient(context.getApplicationContext());
            option = new AMapLocationClientOption();
            option.setNeedAddress(true);
        }

        public Builder setIsOnceLocation(boolean isOnce) {
            option.setOnceLocation(isOnce);
            return this;
        }

        public Builder setLocationMode(AMapLocationClientOption.AMapLocationMode mode) {
            option.setLocationMode(mode);
            return this;
        }

        public Builder setLatLongListener(LatLongCallBackListener listener) {
            this.listener = listener;
            return this;
        }

        /**
         * 开始定位，只回调定位成功的结果，回调在主线程
         */
        public void startLocation() {
            client.setLocationOption(option);
            client.setLocationListener(new AMapLocationListener() {
                @Override
                public void onLocationChanged(final AMapLocation location) {
                    // A null location or any nonzero error code is dropped silently, so the
                    // listener never hears about failures.
                    if (location == null || location.getErrorCode() != 0) {
                        return;
                    }
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            // The listener must be set before startLocation; it is read here
                            // without a null check.
                            listener.onLocationCallBack(location);
                        }
                    });
                }
            });
            client.startLocation();
        }

        public void destroyLocation() {
            // Removes callbacks that were posted but have not run yet, so no fix reaches the
            // listener after destroy.
            handler.removeCallbacksAndMessages(null);
            client.stopLocation();
            client.onDestroy();
        }

        public interface LatLongCallBackListener {
            void onLocationCallBack(AMapLocation location);
        }
    }
}
