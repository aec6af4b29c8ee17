/*
 * Tests LocationUtils and AppHelper dialogs, reverse-geocoded address text and the cover image
 * download under Robolectric. Each dialog test shows a dialog, clicks one button and idles the
 * main looper, then checks the dialog and the next activity the activity started. The geocoding
 * tests install FedGeocoder, whose static result and error decide what Geocoder.getFromLocation
 * returns. The cover tests serve a PNG from a local HttpServer and poll the storage folder for the
 * saved file. setUp clears static caches and builds a fresh activity before each test.
 */
package com.renrelix.android.mocklocation.util;

import static android.content.DialogInterface.BUTTON_NEGATIVE;
import static android.content.DialogInterface.BUTTON_NEUTRAL;
import static android.content.DialogInterface.BUTTON_POSITIVE;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.location.Address;
import android.location.Geocoder;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;

import com.amap.api.maps.model.LatLng;
import com.amap.api.search.core.LatLonPoint;
import com.amap.api.search.poisearch.PoiItem;
import com.renrelix.android.fw2.utils.AppHelper;
import com.renrelix.android.fw2.utils.PreferenceHelper;
import com.renrelix.android.mocklocation.R;
import com.renrelix.android.mocklocation.TestSupport;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LocationUtilsTest {
    private Application app;
    private Activity activity;

    @Before
    public void setUp() throws Exception {
        TestSupport.reset();
        app = RuntimeEnvironment.getApplication();
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    /**
     * The same three launchers feed both button tests, so every dialog must start developer
     * settings on OK and start nothing on cancel.
     */
    private Runnable[] settingsDialogs() {
        return new Runnable[] {() -> LocationUtils.showMockGuideDialog(activity),
            () -> LocationUtils.showGpsPrompt(activity), () -> AlertHelper.showNoticeDialog(activity)};
    }

    private AlertDialog clickOn(Runnable show, int which) {
        show.run();
        // getLatestAlertDialog returns the dialog shown most recently, so show.run must show one.
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        dialog.getButton(which).performClick();
        // Runs the work the click posted to the main looper, such as the dismissal and the
        // activity start, before the caller checks.
        shadowOf(Looper.getMainLooper()).idle();
        return dialog;
    }

    @Test
    public void guideAndPromptDialogsOpenDeveloperSettingsOnOk() {
        for (Runnable show : settingsDialogs()) {
            assertFalse(clickOn(show, BUTTON_POSITIVE).isShowing());
            // getNextStartedActivity removes the intent it returns, so each pass through the loop
            // sees only the launch from its own dialog.
            assertEquals(Settings.ACTION_APPLICATION_DEVELOPMENT_SETTINGS,
                shadowOf(activity).getNextStartedActivity().getAction());
        }
    }

    @Test
    public void cancelOnlyDismisses() {
        for (Runnable show : settingsDialogs()) {
            assertFalse(clickOn(show, BUTTON_NEGATIVE).isShowing());
            assertNull(shadowOf(activity).getNextStartedActivity());
        }
    }

    @Test
    public void appHelperFallsBackToPlatformLabelsAndAddsNeutralOnlyWithText() {
        // An empty positive label and a null negative label fall back to the platform's OK and
        // Cancel. An empty neutral label leaves the neutral button hidden.
        AppHelper.showAlertDialog(activity, 0, "t", "m", true, "", null, null, null, "", (d, w) -> { });
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(activity.getString(android.R.string.ok), dialog.getButton(BUTTON_POSITIVE).getText().toString());
        assertEquals(activity.getString(android.R.string.cancel), dialog.getButton(BUTTON_NEGATIVE).getText().toString());
        assertEquals(View.GONE, dialog.getButton(BUTTON_NEUTRAL).getVisibility());

        AppHelper.showAlertDialog(activity, 0, "t", "m", true, "好", null, "不", null, "稍后", null);
        dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(View.VISIBLE, dialog.getButton(BUTTON_NEUTRAL).getVisibility());
        assertEquals("稍后", dialog.getButton(BUTTON_NEUTRAL).getText().toString());
        // The neutral button has a null listener here, yet clicking it still dismisses the dialog.
        dialog.getButton(BUTTON_NEUTRAL).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
    }

    // ShadowGeocoder answers per instance and its sync lookup never throws, so feed it here.
    @Implements(Geocoder.class)
    public static class FedGeocoder {
        /**
         * Static, so one setting answers whichever Geocoder instance LocationUtils creates. Each
         * test sets both fields before it calls the code.
         */
        static List<Address> result = new ArrayList<>();
        static String error;

        @Implementation
        protected List<Address> getFromLocation(double lat, double lng, int max) throws IOException {
            if (error != null) {
                throw new IOException(error);
            }
            // Caps the list at max. For example, max 1 with one address returns that address, and
            // an empty list returns an empty list.
            return result.subList(0, Math.min(max, result.size()));
        }
    }

    @Test
    @Config(shadows = FedGeocoder.class)
    public void getAddressJoinsProvinceDistrictAndFeatureWithNearby() {
        Address address = new Address(Locale.CHINA);
        address.setAdminArea("北京市");
        address.setSubLocality("东城区");
        address.setFeatureName("天安门");
        FedGeocoder.error = null;
        FedGeocoder.result = List.of(address);

        // The parts are joined in order: 北京市 + 东城区 + 天安门 + 附近.
        assertEquals("北京市东城区天安门附近", LocationUtils.getAddress(new LatLng(39.9, 116.4)));
        // The AMap Geocoder used here passes the lookup to android.location.Geocoder, so
        // FedGeocoder answers this call too, and a PoiItem at the same point gives the same text.
        assertEquals("北京市东城区天安门附近", LocationUtils.getPoiAddress(null, new PoiItem(new LatLonPoint(39.9, 116.4))));
    }

    @Test
    @Config(shadows = FedGeocoder.class)
    public void getAddressGivesEmptyWithoutResultAndErrorTextOnFailure() {
        FedGeocoder.error = null;
        FedGeocoder.result = List.of();
        assertEquals("", LocationUtils.getAddress(new LatLng(39.9, 116.4)));
        FedGeocoder.error = "offline";
        // The IOException thrown by FedGeocoder surfaces as the geocoder_error string, not as an
        // exception.
        assertEquals(app.getString(R.string.geocoder_error), LocationUtils.getAddress(new LatLng(39.9, 116.4)));
    }

    @Test
    public void loadCoverImageSavesTheOnlineImageAsJpegAndFetchesAUrlOnce() throws Exception {
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, png);
        AtomicInteger requests = new AtomicInteger();
        // Port 0 lets the system pick a free port. The URL reads the port back from the server.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/cover.png", exchange -> {
            // Counting requests lets the test prove that the second load did not fetch again.
            requests.incrementAndGet();
            exchange.sendResponseHeaders(200, png.size());
            exchange.getResponseBody().write(png.toByteArray());
            exchange.close();
        });
        server.start();
        try {
            String url = "http://127.0.0.1:" + server.getAddress().getPort() + "/cover.png";
            // loadCoverImage takes its URL from the loadingpic key of umeng_online_config. commit
            // writes it before the load starts.
            app.getSharedPreferences("umeng_online_config", 0).edit().putString("loadingpic", url).commit();
            File cover = new File(AppHelper.getStoragePath() + "KEY_COVER_URL");
            LocationUtils.loadCoverImage(app);
            Bitmap saved = null;
            // Polls at most 100 times, 50 ms apart. decodeByteArray returns null for a missing or
            // partial file, so the loop goes on until a whole image decodes.
            for (int i = 0; i < 100 && saved == null; i++) {
                Thread.sleep(50);
                byte[] bytes = cover.exists() ? Files.readAllBytes(cover.toPath()) : new byte[0];
                saved = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
            }
            assertNotNull(saved);
            assertEquals(8, saved.getWidth());
            byte[] bytes = Files.readAllBytes(cover.toPath());
            // 0xFF 0xD8 is the JPEG start-of-image marker, so the served PNG was encoded again as
            // JPEG.
            assertEquals((byte) 0xFF, bytes[0]);
            assertEquals((byte) 0xD8, bytes[1]);

            // A second load with the same URL. The fixed 300 ms wait gives any second request time
            // to reach the server.
            LocationUtils.loadCoverImage(app);
            Thread.sleep(300);
            assertEquals(1, requests.get());
        } finally {
            server.stop(0);
        }
    }

    @Test
    public void loadCoverImageWithoutOnlineUrlFetchesNothing() throws Exception {
        LocationUtils.loadCoverImage(app);
        Thread.sleep(200);
        // With no online URL, the KEY_COVER_URL preference stays empty and no cover file is
        // written.
        assertEquals("", PreferenceHelper.getInstance().getStringOrEmpty("KEY_COVER_URL"));
        assertFalse(new File(AppHelper.getStoragePath() + "KEY_COVER_URL").exists());
    }
}
