// Stand-in for the AMap search SDK's AMapException (the SDK is not served by any registry).
package com.amap.api.search.core;

public class AMapException extends Exception {
    public AMapException(String message) {
        super(message);
    }
}
