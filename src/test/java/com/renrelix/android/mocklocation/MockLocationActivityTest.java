/*
 * Drives MockLocationActivity as a user would: each test seeds the preferences and the favourite
 * table, builds the activity with start, then taps menu items, types into the fields or picks
 * spinner entries. It checks what reaches the screen, the started service or activity, the
 * preferences and the database. start marks the device report as sent and decides whether the
 * first-run notice and guide appear. FedGeocoder replaces Geocoder so MockLocationSaver gets a
 * fixed address, and TestSupport resets shared state before each test.
 */
package com.renrelix.android.mocklocation;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.pm.*;
import android.location.Address;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.*;
import android.webkit.*;
import android.widget.*;

import com.github.espiandev.showcaseview.ShowcaseView;
import com.renrelix.android.fw2.utils.AppHelper;
import com.renrelix.android.mocklocation.activity.MockLocationActivity;
import com.renrelix.android.mocklocation.entity.FavoriteEntity;
import com.renrelix.android.mocklocation.task.MockLocationSaver;

import db.orm.core.OrmDatabase;
import java.util.*;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.annotation.*;
import org.robolectric.shadows.*;

@RunWith(RobolectricTestRunner.class)
public class MockLocationActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private MockLocationActivity a;

    /** ShadowGeocoder answers per instance; getAddress makes a new Geocoder each call. */
    @Implements(android.location.Geocoder.class)
    public static class FedGeocoder {
        /**
         * Static because the shadow answers for every Geocoder instance; the geocoding test sets
         * it before starting.
         */
        static List<Address> result;
        @Implementation protected List<Address> getFromLocation(double lat, double lng, int max) { return result; }
    }

    @Before public void setUp() throws Exception { TestSupport.reset(); }

    private void start(boolean firstRun, String lat, String lng, boolean mocking) {
        android.content.SharedPreferences.Editor cfg = app.getSharedPreferences("project_config_preferences", 0).edit();
        if (!firstRun) cfg.putBoolean("KEY_FLAG_IS_FIRST_RUN", false); // unset on a fresh install
        // Marked as sent so the device report makes no network call.
        cfg.putBoolean("KEY_DEVICE_INFO_SENDED", true).commit();
        // These are the keys onCreate fills the fields from and toggleMock reads the mocking state
        // from.
        PreferenceManager.getDefaultSharedPreferences(app).edit().putString("KEY_MACK_LOCATION_LATITUDE", lat)
                .putString("KEY_MACK_LOCATION_LONGITUDE", lng).putBoolean("KEY_IS_MOCKING", mocking).commit();
        a = Robolectric.buildActivity(MockLocationActivity.class).setup().get();
        // Lets posted callbacks run, including the spinner's first selection and the first-run
        // guide.
        idle();
    }

    private static void idle() { shadowOf(Looper.getMainLooper()).idle(); }
    private <T extends View> T view(int id) { return a.findViewById(id); }
    private String text(int id) { return ((TextView) view(id)).getText().toString(); }
    private String s(int id, Object... args) { return app.getString(id, args); }
    private void type(String lat, String lng) {
        ((EditText) view(R.id.edt_latitude)).setText(lat);
        ((EditText) view(R.id.edt_longitude)).setText(lng);
    }
    /**
     * The selection reaches onItemSelected through the looper, hence the idle.
     */
    private void select(int pos) { ((Spinner) view(R.id.favorite_spinner)).setSelection(pos); idle(); }
    private List<FavoriteEntity> favs() { return OrmDatabase.create(app).findAllByWhere(FavoriteEntity.class, null); }

    private void fav(String address, double lat, double lng) {
        FavoriteEntity f = new FavoriteEntity();
        f.setAddress(address); f.setLatitude(lat); f.setLongitude(lng);
        OrmDatabase.create(app).save(f);
    }

    private static <T> T child(ViewGroup g, Class<T> type) {
        // Returns the first direct child of that type, or null; grandchildren are not searched.
        for (int i = 0; i < g.getChildCount(); i++) if (type.isInstance(g.getChildAt(i))) return type.cast(g.getChildAt(i));
        return null;
    }

    private boolean shows(View v, int text) {
        ArrayList<View> found = new ArrayList<>();
        // Matches views whose text contains the string, ignoring case.
        v.findViewsWithText(found, s(text), View.FIND_VIEWS_WITH_TEXT);
        return !found.isEmpty();
    }

    @Test
    public void mainScreenShowsLastPointFavouritesMenuAndMapStates() {
        fav("天安门附近", 39.9, 116.4);
        start(false, "31.2", "121.5", false);
        assertEquals("31.2", text(R.id.edt_latitude));
        assertEquals("121.5", text(R.id.edt_longitude));
        Spinner spinner = view(R.id.favorite_spinner);
        // The hint plus the one saved favourite.
        assertEquals(2, spinner.getCount());
        assertEquals(s(R.string.favorite_hint), spinner.getItemAtPosition(0));
        // toString gives the favourite's address.
        assertEquals("天安门附近", spinner.getItemAtPosition(1).toString());
        int[] items = {R.id.menu_mock, R.id.menu_open_wechat, R.id.menu_guide, R.id.menu_gift};
        int[] titles = {R.string.menu_mock_start, R.string.menu_open_wechat, R.string.menu_guide, R.string.menu_gift};
        for (int i = 0; i < 4; i++) {
            assertTrue(view(items[i]).isShown());
            assertEquals(s(titles[i]), text(items[i]));
        }
        WebView web = view(R.id.web_map);
        WebViewClient client = shadowOf(web).getWebViewClient();
        View retry = view(R.id.rel_reload), progress = view(R.id.pgb_loading);
        // Calls the client directly to walk it through loading, failure and retry with no network.
        client.onPageStarted(web, "http://map", null);
        assertEquals(s(R.string.info_connecting_mapserver), text(R.id.txv_loading));
        assertEquals(View.VISIBLE, progress.getVisibility());
        assertEquals(View.GONE, web.getVisibility());
        // An error before onPageFinished makes that finish show the failure text and make retry
        // clickable.
        client.onReceivedError(web, -2, "down", "http://map");
        client.onPageFinished(web, "http://map");
        assertEquals(s(R.string.err_connecting_mapserver), text(R.id.txv_loading));
        assertEquals(View.GONE, progress.getVisibility());
        assertTrue(retry.isClickable());
        retry.performClick();
        // After the retry, a finish with no error reveals the map and makes retry unclickable
        // again.
        client.onPageFinished(web, "http://map");
        assertEquals(View.VISIBLE, web.getVisibility());
        assertEquals(View.GONE, view(R.id.txv_loading).getVisibility());
        assertFalse(retry.isClickable());
    }

    @Test
    @Config(shadows = FedGeocoder.class)
    public void menuMockStartsServiceAndSaverStoresOneGeocodedFavourite() throws Exception {
        Address addr = new Address(Locale.CHINA);
        addr.setAdminArea("北京市"); addr.setSubLocality("东城区"); addr.setFeatureName("东长安街");
        FedGeocoder.result = Collections.singletonList(addr);
        // Empty restored fields, so no map loads until the point is typed.
        start(false, "", "", false);
        type("39.908765", "116.397512");
        shadowOf(a).clickMenuItem(R.id.menu_mock);
        Intent service = shadowOf(app).getNextStartedService();
        assertEquals(39.908765, service.getDoubleExtra("KEY_EXTRA_LAT", 0), 0);
        assertEquals(116.397512, service.getDoubleExtra("KEY_EXTRA_LNG", 0), 0);
        // Empty because no favourite was picked; the geocoded address only goes into the saved
        // favourite.
        assertEquals("", service.getStringExtra("KEY_GEOCODER_RESULT"));
        assertEquals(s(R.string.menu_mock_stop), text(R.id.menu_mock));
        // Waits up to about 5 seconds for the saver's background save.
        for (int i = 0; i < 50 && favs().isEmpty(); i++) Thread.sleep(100);
        assertTrue(PreferenceManager.getDefaultSharedPreferences(app).getBoolean("KEY_IS_MOCKING", false));
        assertEquals(1, favs().size());
        // Admin area, sub-locality and feature name are joined, with 附近 appended.
        assertEquals("北京市东城区东长安街附近", favs().get(0).getAddress());
        // run on this thread; saving the same point again adds no row.
        new MockLocationSaver(true, 39.908765, 116.397512, 15f, 0f, 0f).run();
        assertEquals("same point saved again", 1, favs().size());
        Locale.setDefault(Locale.GERMANY); // comma decimals, and a point with more than six places
        new MockLocationSaver(true, 31.2400001, 121.4900001, 15f, 0f, 0f).run();
        new MockLocationSaver(true, 31.2400001, 121.4900001, 15f, 0f, 0f).run();
        // 2 and not 3: under a comma-decimal locale and with more than six decimal places, the
        // repeated point is still recognised as already saved.
        assertEquals(2, favs().size());
    }

    @Test
    public void menuMockWithEmptyOrNonNumberFieldOnlyHints() {
        // The first tap has an empty latitude, the second has abc; each only shows a toast.
        start(false, "", "116.4", false);
        shadowOf(a).clickMenuItem(R.id.menu_mock);
        type("abc", "116.4");
        shadowOf(a).clickMenuItem(R.id.menu_mock);
        assertEquals(2, ShadowToast.shownToastCount());
        assertEquals(s(R.string.toast_invalid_location), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(app).getNextStartedService());
        assertEquals(s(R.string.menu_mock_start), text(R.id.menu_mock));
    }

    @Test
    public void menuMockWhileMockingSendsStopIntent() throws Exception {
        // Starts already mocking, so the title begins as stop.
        start(false, "39.9", "116.4", true);
        assertEquals(s(R.string.menu_mock_stop), text(R.id.menu_mock));
        shadowOf(a).clickMenuItem(R.id.menu_mock);
        Intent service = shadowOf(app).getNextStartedService();
        assertTrue(service.getBooleanExtra("KEY_EXTRA_STOP", false));
        // The point comes from the stored preference, here 39.9.
        assertEquals(39.9, service.getDoubleExtra("KEY_EXTRA_LAT", 0), 0);
        assertEquals(s(R.string.menu_mock_start), text(R.id.menu_mock));
        for (int i = 0; i < 50 && favs().isEmpty(); i++) Thread.sleep(100); // let the saver finish
        assertFalse(PreferenceManager.getDefaultSharedPreferences(app).getBoolean("KEY_IS_MOCKING", true));
    }

    @Test
    public void choosingFavouriteFillsFields() {
        fav("外滩附近", 31.24, 121.49);
        start(false, "", "", false);
        // Position 1 is the only favourite, after the hint.
        select(1);
        // Filled through String.valueOf, so 31.24 appears as 31.24.
        assertEquals("31.24", text(R.id.edt_latitude));
        assertEquals("121.49", text(R.id.edt_longitude));
    }

    @Test
    public void firstRunShowsNoticeAndGuideStepsThenClears() {
        start(true, "", "", false);
        // A first run shows the notice dialog during create.
        assertEquals(s(R.string.notice_title), shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
        // The guide is added straight to the decor view once the posted runnable has run.
        ShowcaseView guide = child((ViewGroup) a.getWindow().getDecorView(), ShowcaseView.class);
        assertEquals(View.VISIBLE, guide.getVisibility());
        // The guide's first Button child advances it step by step.
        Button next = child(guide, Button.class);
        next.performClick();
        assertTrue(shows(guide, R.string.showcase_title_favorite));
        next.performClick();
        assertTrue(shows(guide, R.string.showcase_title_gift));
        next.performClick();
        // The third click ends the guide and clears the first-run flag.
        assertEquals(View.GONE, guide.getVisibility());
        assertFalse(AppHelper.isFirstRun());
    }

    @Test
    public void openWeChatLaunchesItOrSaysMissing() {
        start(false, "", "", false);
        // Nothing installed yet: a toast and no activity.
        shadowOf(a).clickMenuItem(R.id.menu_open_wechat);
        assertEquals(s(R.string.msg_wechat_not_installed), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(app).getNextStartedActivity());
        PackageInfo pkg = new PackageInfo();
        pkg.packageName = "com.tencent.mm";
        ShadowPackageManager pm = shadowOf(app.getPackageManager());
        pm.installPackage(pkg);
        shadowOf(a).clickMenuItem(R.id.menu_open_wechat); // installed without a launcher: nothing
        assertNull(shadowOf(app).getNextStartedActivity());
        ResolveInfo launcher = new ResolveInfo();
        launcher.activityInfo = new ActivityInfo();
        launcher.activityInfo.packageName = "com.tencent.mm";
        launcher.activityInfo.name = "com.tencent.mm.ui.LauncherUI";
        // A launcher activity for the package lets the menu item start it.
        pm.addResolveInfoForIntent(new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage("com.tencent.mm"), launcher);
        shadowOf(a).clickMenuItem(R.id.menu_open_wechat);
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals("com.tencent.mm.ui.LauncherUI", started.getComponent().getClassName());
        // Exactly FLAG_ACTIVITY_NEW_TASK, with no other flags.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK, started.getFlags());
    }

    @Test
    public void giftSharesChosenPointBySms() {
        fav("外滩附近", 31.24, 121.49);
        start(false, "", "", false);
        select(1);
        // The picked favourite's address fills the message's third argument.
        shadowOf(a).clickMenuItem(R.id.menu_gift);
        Intent sms = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, sms.getAction());
        // smsto: with no number leaves the recipient to the user.
        assertEquals("smsto:", sms.getDataString());
        assertEquals(s(R.string.msg_share_location, 31.24, 121.49, "外滩附近"), sms.getStringExtra("sms_body"));
    }
}
