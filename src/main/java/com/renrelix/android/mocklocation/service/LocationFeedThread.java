/*
 * Once per second, builds a fix from the service, puts the service's current latitude and
 * longitude on it and pushes it to the GPS test provider, until stopRequested turns true; new
 * coordinates take effect on the next tick.
 */
package com.renrelix.android.mocklocation.service;

import android.location.Location;
import android.location.LocationManager;

/**
 * 不断发送模拟的经纬度
 */
public class LocationFeedThread extends Thread {
	final MockLocationService service;

	public LocationFeedThread(MockLocationService service) {
		this.service = service;
	}

	public void run() {
		try {
			while (!service.stopRequested) {
				Thread.sleep(1000);
				Location loc = service.buildLocation();
				loc.setLatitude(service.latitude);
				loc.setLongitude(service.longitude);
				service.locationManager.setTestProviderLocation(LocationManager.GPS_PROVIDER, loc);//模拟设置位置
				if (service.notifyPending) {
					service.handler.sendEmptyMessage(2000);
					// Cleared right after posting 2000, so the started notification fires once per
					// start request, not every second.
					service.notifyPending = false;
				}
			}
		} catch (InterruptedException e) {
			e.printStackTrace();
		} catch (IllegalArgumentException e) {
			e.printStackTrace();
		} catch (RuntimeException e) {
			e.printStackTrace();
			service.handler.sendEmptyMessage(2002);
		}
	}
}
