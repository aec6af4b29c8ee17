/*
 * Caches the system LocationManager in a static field on the first request. Later calls return the
 * cached instance, and only the first call's context is ever used.
 */
package com.renrelix.android.mocklocation.util;

import android.content.Context;
import android.location.LocationManager;

/**
 * {@link LocationManager}管理器
 * 
 * 
 */
public class LocationManagerProvider {
    private static LocationManager locationManager;

    /**
     * 获取{@link LocationManager}
     *
     */
    public static LocationManager getLocationManager(final Context context) {
        if (locationManager == null) {
            locationManager =
                (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        }
        return locationManager;
    }
}
