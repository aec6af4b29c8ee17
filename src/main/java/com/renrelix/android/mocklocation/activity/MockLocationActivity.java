/*
 * Main screen for picking a point and turning location mocking on or off. The point lives as text
 * in the latitude and longitude fields, which are filled from the last mocked point in
 * preferences, from a favourite picked in the spinner, or by typing, and loadMap shows them on the
 * web map. toggleMock reads the mocking flag from preferences, sends the point to
 * MockLocationService as a start or stop, and starts a MockLocationSaver with it. mockItem exists
 * only after onCreateOptionsMenu, and toggleMock needs it through updateMockTitle.
 */
package com.renrelix.android.mocklocation.activity;

import android.app.Activity;
import android.content.Intent;
import android.location.LocationManager;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;

import com.renrelix.android.fw2.jsonwork.DeviceInfoReporter;
import com.renrelix.android.fw2.utils.AppHelper;
import com.renrelix.android.fw2.utils.ObjectUtils;
import com.renrelix.android.fw2.utils.PreferenceHelper;
import com.renrelix.android.mocklocation.R;
import com.renrelix.android.mocklocation.entity.FavoriteEntity;
import com.renrelix.android.mocklocation.service.MockLocationService;
import com.renrelix.android.mocklocation.task.MockLocationSaver;
import com.renrelix.android.mocklocation.util.AlertHelper;
import com.renrelix.android.mocklocation.util.LocationManagerProvider;
import com.renrelix.android.mocklocation.util.LocationUtils;
import com.renrelix.android.mocklocation.web.PageLoadWebClient;

import java.util.ArrayList;
import java.util.List;

import db.orm.core.OrmDatabase;

/**
 * 模拟定位主界面
 */
public class MockLocationActivity extends Activity implements AdapterView.OnItemSelectedListener {
	private static final String TAG = MockLocationActivity.class.getSimpleName();
	private Spinner favoriteSpinner;
	private EditText latitudeText;
	private EditText longitudeText;
	private WebView mapView;
	/**
	 * Null until onCreateOptionsMenu runs, and updateMockTitle dereferences it.
	 */
	private MenuItem mockItem;
	private OrmDatabase database;
	/**
	 * The favourite last chosen in the spinner; its address goes with the point.
	 */
	private FavoriteEntity favorite;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		favoriteSpinner = (Spinner) findViewById(R.id.favorite_spinner);
		latitudeText = (EditText) findViewById(R.id.edt_latitude);
		longitudeText = (EditText) findViewById(R.id.edt_longitude);
		mapView = (WebView) findViewById(R.id.web_map);
		mapView.setWebViewClient(new PageLoadWebClient((TextView) findViewById(R.id.txv_loading),
				(ProgressBar) findViewById(R.id.pgb_loading), findViewById(R.id.rel_reload)));
		favoriteSpinner.setOnItemSelectedListener(this);
		// Opened once here and queried again on every onResume.
		database = OrmDatabase.create(this);

		// 上次模拟的位置
		latitudeText.setText(PreferenceHelper.getInstance().getStringOrEmpty("KEY_MACK_LOCATION_LATITUDE"));
		longitudeText.setText(PreferenceHelper.getInstance().getStringOrEmpty("KEY_MACK_LOCATION_LONGITUDE"));
		// Does nothing when either restored value is empty or not a number, as on a first start.
		loadMap();

		DeviceInfoReporter.reportDeviceInfo(TAG);
		LocationUtils.loadCoverImage(this);
		new com.umeng.fb.a.d(this).start(); // 重新发送失败的反馈
		// The same first-run flag also makes onCreateOptionsMenu post the guide.
		if (AppHelper.isFirstRun()) {
			AlertHelper.showNoticeDialog(this);
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		// The first entry is a hint, so the spinner's own first selection picks no favourite.
		List<Object> items = new ArrayList<Object>();
		items.add(getString(R.string.favorite_hint));
		// Rebuilt on every resume, so favourites saved while the screen was away show up.
		items.addAll(database.findAllByWhere(FavoriteEntity.class, null));
		ArrayAdapter<Object> adapter = new ArrayAdapter<Object>(this, android.R.layout.simple_spinner_item, items);
		adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		favoriteSpinner.setAdapter(adapter);
		// Cleared because the new adapter starts on the hint, so getAddress gives an empty address
		// until a favourite is picked again.
		favorite = null;
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.main, menu);
		mockItem = menu.findItem(R.id.menu_mock);
		// The title follows the stored flag rather than the last tap, so it is right after a
		// restart.
		updateMockTitle(PreferenceHelper.getInstance().getBoolean("KEY_IS_MOCKING", false));
		if (AppHelper.isFirstRun()) {
			// Posted so the guide finds the action bar items laid out.
			getWindow().getDecorView().post(new Runnable() {
				public void run() {
					LocationUtils.showShowcase(MockLocationActivity.this);
				}
			});
		}
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
		case R.id.menu_mock:
			toggleMock();
			return true;
		case R.id.menu_open_wechat:
			// Only an installed package is opened; otherwise a toast explains.
			if (LocationUtils.isPackageInstalled(this, "com.tencent.mm")) {
				LocationUtils.openWeChat(this);
			} else {
				AppHelper.showShortToast(R.string.msg_wechat_not_installed);
			}
			return true;
		case R.id.menu_guide:
			LocationUtils.showShowcase(this);
			return true;
		case R.id.menu_gift:
			double[] point = readPoint();
			if (point != null) {
				// Example: with the favourite at 31.24, 121.49 picked, the message is formatted
				// with 31.24, 121.49 and its address; with none picked the address part is empty.
				LocationUtils.sendSms(this, getString(R.string.msg_share_location, point[0], point[1], getAddress()));
			}
			return true;
		default:
			return super.onOptionsItemSelected(item);
		}
	}

	@Override
	public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
		Object item = parent.getItemAtPosition(position);
		// The hint at position 0 is a String, so it is skipped and the fields keep their text.
		if (item instanceof FavoriteEntity) {
			favorite = (FavoriteEntity) item;
			// String.valueOf gives the double's short form, so 31.24 appears as 31.24.
			latitudeText.setText(String.valueOf(favorite.getLatitude()));
			longitudeText.setText(String.valueOf(favorite.getLongitude()));
			loadMap();
		}
	}

	@Override
	public void onNothingSelected(AdapterView<?> parent) {
	}

	/**
	 * Starts mocking the point in the fields, or stops the point being mocked.
	 */
	private void toggleMock() {
		PreferenceHelper preferences = PreferenceHelper.getInstance();
		boolean mocking = preferences.getBoolean("KEY_IS_MOCKING", false);
		double[] point;
		// Stopping uses the stored point rather than the fields, so edits made while mocking do
		// not change what is stopped; a missing value parses as 0.
		if (mocking) {
			point = new double[] { Double.parseDouble(preferences.getString("KEY_MACK_LOCATION_LATITUDE", "0")),
					Double.parseDouble(preferences.getString("KEY_MACK_LOCATION_LONGITUDE", "0")) };
		} else {
			// Starting checks in this order: valid numbers, mocking allowed, GPS enabled; each
			// failure shows its own prompt and starts nothing.
			point = readPoint();
			if (point == null) {
				return;
			}
			if (!LocationUtils.canMockLocation()) {
				LocationUtils.showMockGuideDialog(this);
				return;
			}
			if (!LocationManagerProvider.getLocationManager(this).isProviderEnabled(LocationManager.GPS_PROVIDER)) {
				LocationUtils.showGpsPrompt(this);
				return;
			}
		}
		Intent intent = new Intent(this, MockLocationService.class);
		// true means stop. Example: not mocking with fields 39.908765 and 116.397512 sends stop
		// false with those two values.
		intent.putExtra("KEY_EXTRA_STOP", mocking);
		intent.putExtra("KEY_EXTRA_LAT", point[0]);
		intent.putExtra("KEY_EXTRA_LNG", point[1]);
		// Empty unless a favourite was picked since the last resume.
		intent.putExtra("KEY_GEOCODER_RESULT", getAddress());
		startService(intent);
		// Gets the new state, the point, and the stored zoom, tilt and bearing, defaulting to 15,
		// 0 and 0; this method itself writes no preference.
		new MockLocationSaver(!mocking, point[0], point[1],
				preferences.getFloat("KEY_MACK_LOCATION_ZOOM", 15f),
				preferences.getFloat("KEY_MACK_LOCATION_TILT", 0f),
				preferences.getFloat("KEY_MACK_LOCATION_BEARING", 0f)).start();
		// The title flips at once, before the saver has finished.
		updateMockTitle(!mocking);
		loadMap();
	}

	private void updateMockTitle(boolean mocking) {
		mockItem.setTitle(mocking ? R.string.menu_mock_stop : R.string.menu_mock_start);
	}

	/**
	 * @return latitude and longitude from the fields, or null after a hint when either is not a number
	 */
	private double[] readPoint() {
		try {
			// Double.parseDouble trims spaces and accepts forms such as NaN or 1e2, so those pass;
			// an empty field throws.
			return fieldPoint();
		} catch (NumberFormatException e) {
			AppHelper.showShortToast(R.string.toast_invalid_location);
			return null;
		}
	}

	private String getAddress() {
		return ObjectUtils.isNull(favorite) ? "" : favorite.getAddress();
	}

	/**
	 * @return latitude and longitude from the fields
	 * @throws NumberFormatException when either is empty or not a number
	 */
	private double[] fieldPoint() {
		return new double[] { Double.parseDouble(latitudeText.getText().toString()),
				Double.parseDouble(longitudeText.getText().toString()) };
	}

	private void loadMap() {
		try {
			double[] point = fieldPoint();
			// The format resource takes latitude first, then longitude.
			mapView.loadUrl(getString(R.string.map_url_format, point[0], point[1]));
		} catch (NumberFormatException e) {
			// 没有可显示的位置
		}
	}
}
