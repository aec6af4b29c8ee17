/*
 * Keeps a mock GPS fix going. onCreate registers and enables the GPS test provider, and each start
 * intent sets the target coordinates, address and stop flag. A LocationFeedThread pushes the fix
 * every second while the handler reports progress as notifications and toasts. A start intent with
 * KEY_EXTRA_STOP true stops the service, and onDestroy clears and removes the test provider and
 * cancels the notification. The coordinate, address, stop and notify fields are shared with the
 * feed thread and the handler through package access.
 */
package com.renrelix.android.mocklocation.service;

import android.annotation.TargetApi;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.location.Criteria;
import android.location.Location;
import android.location.LocationManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.SystemClock;
import android.support.v4.app.NotificationCompat;
import android.util.Log;

import com.renrelix.android.mocklocation.R;
import com.renrelix.android.mocklocation.activity.MockLocationActivity;
import com.renrelix.android.mocklocation.util.LocationManagerProvider;
import com.umeng.analytics.MobclickAgent;

/**
 * 模拟定位服务
 */
public class MockLocationService extends Service {
	private static final String logTag        = MockLocationService.class.getSimpleName();
	LocationManager             locationManager;
	/**
	 * Written on the main thread and read by LocationFeedThread, hence volatile.
	 */
	volatile double             latitude, longitude;
	/**
	 * Set from each start intent; the feed thread checks it before every tick, so true ends the
	 * loop within about a second.
	 */
	volatile boolean            stopRequested;
	String                      address       = "";                          // 当前模拟的位置对应的地址
	private boolean             testProviderAdded = false;
	private LocationFeedThread  feedThread;
	/**
	 * Created while the service is constructed on the main thread, so its messages run there even
	 * when the feed thread posts them.
	 */
	Handler                     handler       = new LocationHandler(this);   //更新状态栏
	private NotificationCompat.Builder notificationBuilder;
	/**
	 * Set true by each non-stop start request and cleared by the feed thread after it posts 2000,
	 * so the notification is refreshed with the new coordinates once per request.
	 */
	boolean                     notifyPending = false;

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

	@Override
	public void onCreate() {
		super.onCreate();
		locationManager = LocationManagerProvider.getLocationManager(getApplicationContext());
		enableTestProvider();
		Bundle extras = new Bundle();
		locationManager.sendExtraCommand(LocationManager.GPS_PROVIDER, "force_xtra_injection", extras);// 强制GPS AGPS
		locationManager.sendExtraCommand(LocationManager.GPS_PROVIDER, "force_time_injection",extras); // 强制时间同步
		MobclickAgent.onError(this);//统计记录异常信息
	}

	@Override
	public void onDestroy() {
		try {
			locationManager.clearTestProviderLocation(LocationManager.GPS_PROVIDER);
			locationManager.removeTestProvider(LocationManager.GPS_PROVIDER);
			NotificationManager notificationService = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
			// Uses the same id as showNotification, which passes the icon resource as the
			// notification id.
			notificationService.cancel(R.drawable.ic_launcher);
			handler.sendEmptyMessage(2001); // 模拟结束
		} catch (RuntimeException e) {
			e.printStackTrace();
			handler.sendEmptyMessage(2002); // 出错
		}
		super.onDestroy();
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		// Without an intent there are no extras to read, so the current state is kept and no
		// thread is started.
		if (intent == null) {
			Log.e(logTag, "onStartCommand intent is NULL !!!");
			return super.onStartCommand(intent, flags, startId);
		}

		// Retries registration if an earlier attempt failed, since enableTestProvider resets the
		// flag on error.
		if (!testProviderAdded) {
			enableTestProvider();
		}

		stopRequested = intent.getBooleanExtra("KEY_EXTRA_STOP", false);//用户是否停止模拟定位
		// Missing extras default to 0, so a start request without coordinates feeds 0,0.
		latitude = intent.getDoubleExtra("KEY_EXTRA_LAT", 0);
		longitude = intent.getDoubleExtra("KEY_EXTRA_LNG", 0);
		address = intent.getStringExtra("KEY_GEOCODER_RESULT");

		if (!stopRequested) {
			notifyPending = true;
			// A feed thread that is still running keeps going and reads the new fields. A new
			// thread is made only if none exists or the last one has ended, for example after an
			// exception.
			if (feedThread == null || !feedThread.isAlive()) {
				feedThread = new LocationFeedThread(this);
				feedThread.start();
			}
		} else {
			stopSelf();
			Log.i(logTag, "模拟定位结束");
		}
		return super.onStartCommand(intent, flags, startId);
	}
	
	private void enableTestProvider() {
		try {
			// Low power and fine accuracy, the ranges current Android accepts; the three true flags
			// mark altitude, speed and bearing as supported.
			locationManager.addTestProvider(LocationManager.GPS_PROVIDER, false, false, false, false, true, true, true, Criteria.POWER_LOW, Criteria.ACCURACY_FINE);
			locationManager.setTestProviderEnabled(LocationManager.GPS_PROVIDER, true);
			testProviderAdded = true;
			// On the call from onCreate this shows the coordinates still at 0 and the address
			// still empty.
			handler.sendEmptyMessage(2000); // 模拟开始
		} catch (RuntimeException e) {
			e.printStackTrace();
			testProviderAdded = false;
			handler.sendEmptyMessage(2002); // 出错
		}
	}

	/**
	 * Reuses one builder and reposts under the same id, so repeated starts update a single ongoing
	 * notification instead of adding more.
	 */
	final void showNotification(String title, String message) {
		if (notificationBuilder == null) {
			notificationBuilder = newNotificationBuilder();
		}
		notificationBuilder.setSmallIcon(R.drawable.ic_launcher);
		notificationBuilder.setTicker(message);
		notificationBuilder.setContentText(message);
		notificationBuilder.setContentTitle(title);
		notificationBuilder.setOngoing(true);
		notificationBuilder.setWhen(System.currentTimeMillis());
		notificationBuilder.setContentIntent(createContentIntent());
		NotificationManager notificationService = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
		notificationService.notify(R.drawable.ic_launcher, notificationBuilder.build());
	}

	private NotificationCompat.Builder newNotificationBuilder() {
		return new NotificationCompat.Builder(getApplicationContext());
	}

	private PendingIntent createContentIntent() {
		Intent intent = new Intent();
		intent.addCategory(Intent.CATEGORY_DEFAULT);
		intent.addCategory(Intent.CATEGORY_LAUNCHER);
		intent.setAction(Intent.ACTION_MAIN);
		intent.setClass(getApplicationContext(), MockLocationActivity.class);
		// FLAG_CANCEL_CURRENT replaces any earlier PendingIntent for request code 1001, so the
		// notification always carries a fresh one.
		return PendingIntent.getActivity(getApplicationContext(), 1001, intent, PendingIntent.FLAG_CANCEL_CURRENT);
	}

	/**
	 * Returns a GPS fix timestamped now with fixed altitude 5, bearing 0, speed 10 and accuracy 5;
	 * the caller adds the coordinates. On API 17 and up it also sets elapsed realtime nanos, which
	 * the test provider requires there before it accepts a fix.
	 */
	@TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
	final Location buildLocation() {
		float altitude = 5f;
		float bearing = 0f;
		float speed = 10.0f;
		float accuracy = 5f;
		Location loc = new Location(LocationManager.GPS_PROVIDER);
		loc.setAltitude(altitude);
		loc.setBearing(bearing);
		loc.setSpeed(speed);
		loc.setAccuracy(accuracy);
		loc.setTime(System.currentTimeMillis());
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
			loc.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
		}
		return loc;
	}

}
