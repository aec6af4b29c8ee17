// Stand-in for the AMap search SDK's Geocoder (the SDK is not served by any registry): it hands the
// lookup on to the platform's android.location.Geocoder.
package com.amap.api.search.geocoder;

import android.content.Context;
import android.location.Address;

import com.amap.api.search.core.AMapException;

import java.io.IOException;
import java.util.List;

public class Geocoder {
    private final android.location.Geocoder geocoder;

    public Geocoder(Context context) {
        geocoder = new android.location.Geocoder(context);
    }

    /**
     * Reverse geocoding; a failed lookup is reported as AMapException.
     */
    public List<Address> getFromLocation(double latitude, double longitude, int maxResults) throws AMapException {
        try {
            return geocoder.getFromLocation(latitude, longitude, maxResults);
        } catch (IOException e) {
            throw new AMapException(e.getMessage());
        }
    }
}
