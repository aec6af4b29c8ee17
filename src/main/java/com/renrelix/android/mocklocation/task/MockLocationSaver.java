/*
 * Saves the current mock-location state on a background thread. run writes the mocking flag, the
 * coordinates, and the camera zoom, tilt and bearing into preferences. For a nonzero position it
 * then reverse-geocodes the point and adds it to the favorites table, unless a row with the same
 * latitude and longitude already exists. The constructor captures every value, so run needs no
 * other input, and the caller must start the thread for anything to be stored.
 */
package com.renrelix.android.mocklocation.task;

import com.amap.api.maps.model.LatLng;
import com.renrelix.android.fw2.utils.ObjectUtils;
import com.renrelix.android.fw2.utils.PreferenceHelper;
import com.renrelix.android.fw2.utils.app.RenrelixApplication;
import com.renrelix.android.mocklocation.entity.FavoriteEntity;
import com.renrelix.android.mocklocation.util.LocationUtils;

import db.orm.core.OrmDatabase;

/**
 * 保存模拟定位
 *
 *
 */
public class MockLocationSaver extends Thread {

    /**
     * Opened in the constructor, then used by run for the insert and by isFavoriteSaved for the
     * duplicate lookup.
     */
    private OrmDatabase database;
    private float zoom;
    private float tilt;
    private float bearing;
    private double longitude;
    private double latitude;
    private boolean mocking;

    public MockLocationSaver(boolean mocking, double latitude, double longitude,
        float zoom, float tilt, float bearing) {
        this.mocking = mocking;
        this.latitude = latitude;
        this.longitude = longitude;
        this.zoom = zoom;
        this.tilt = tilt;
        this.bearing = bearing;
        // The field has no initializer, so it is always null here and each saver opens its own
        // database handle.
        if (ObjectUtils.isNull(database)) {
            database = OrmDatabase.create(RenrelixApplication.getInstance());
        }
    }

    /**
     * True when at least one favorite row matches both coordinates exactly. For example, with
     * stored (39.9, 116.4), the point (39.9, 116.41) counts as new.
     */
    private boolean isFavoriteSaved(FavoriteEntity favoriteEntity) {
        // %s prints each double in full with a point in every locale, so the match is on the exact
        // stored values.
        String whereClause = String.format("latitude = %s AND longitude = %s",
            favoriteEntity.getLatitude(), favoriteEntity.getLongitude());
        return database.findAllByWhere(FavoriteEntity.class, whereClause).size() > 0;
    }

    @Override
    public void run() {
        // Coordinates are stored as strings through String.valueOf and the camera values as
        // floats. A failure here is only printed, and the favorite step below still runs.
        try {
            PreferenceHelper.getInstance().putBoolean("KEY_IS_MOCKING",
                mocking);
            PreferenceHelper.getInstance()
                .putString("KEY_MACK_LOCATION_LATITUDE",
                    String.valueOf(latitude));
            PreferenceHelper.getInstance()
                .putString("KEY_MACK_LOCATION_LONGITUDE",
                    String.valueOf(longitude));
            PreferenceHelper.getInstance()
                .putFloat("KEY_MACK_LOCATION_ZOOM", zoom);
            PreferenceHelper.getInstance()
                .putFloat("KEY_MACK_LOCATION_TILT", tilt);
            PreferenceHelper.getInstance()
                .putFloat("KEY_MACK_LOCATION_BEARING", bearing);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Skipped if either coordinate is exactly zero. For example, (0.0, 116.4) still writes
        // preferences but adds no favorite.
        if (0.0d != latitude && 0.0d != longitude) {// 自动保存到收藏夹
            LatLng latlng = new LatLng(latitude, longitude);
            // Reverse geocoding runs on this worker thread. On a geocoder error, LocationUtils
            // returns an error text, and that text is saved as the address.
            String address = LocationUtils.getAddress(latlng);
            FavoriteEntity favoriteEntity = new FavoriteEntity();
            favoriteEntity.setAddress(address);
            favoriteEntity.setLatitude(latitude);
            favoriteEntity.setLongitude(longitude);
            // Only address, latitude and longitude are set. A match on both coordinates leaves the
            // existing row and its address untouched.
            if (!isFavoriteSaved(favoriteEntity)) {
                database.save(favoriteEntity);
            }
        }
    }
}
