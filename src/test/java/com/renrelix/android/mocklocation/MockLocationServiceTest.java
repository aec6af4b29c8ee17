/*
 * Starts MockLocationService with an intent that carries a point and a place name, and polls until
 * the service posts a notification for that point. It then checks that the GPS provider is enabled
 * and checks the notification's title and text and the start toast. Next it sends a stop intent
 * and checks that the service stopped itself, that the notification is gone and that the stopped
 * toast was shown. TestSupport.reset runs first, so no static cache left by an earlier test is
 * used here.
 */
package com.renrelix.android.mocklocation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.os.Looper;

import com.renrelix.android.mocklocation.service.MockLocationService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MockLocationServiceTest {

    @Test
    public void startIntentFeedsThePointAndStopIntentRemovesIt() throws Exception {
        TestSupport.reset();
        Application app = RuntimeEnvironment.getApplication();
        LocationManager locationManager = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        NotificationManager notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        Intent start = new Intent(app, MockLocationService.class)
                .putExtra("KEY_EXTRA_LAT", 39.9).putExtra("KEY_EXTRA_LNG", 116.4).putExtra("KEY_GEOCODER_RESULT", "北京市东城区");
        ServiceController<MockLocationService> controller = Robolectric.buildService(MockLocationService.class, start)
                .create().startCommand(0, 1);
        // The feed thread posts the notification with the point after its first fix, a second on.
        Notification notification = null;
        // Polls at most 50 times, 100 ms apart, so for about five seconds. It stops once a
        // notification titled with the place name exists. Each idle() runs what the feed thread
        // posted to the main looper, so that post can land before the lookup.
        for (int i = 0; i < 50 && (notification == null || !notification.extras.getCharSequence(Notification.EXTRA_TITLE).toString().equals("北京市东城区")); i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
            // The service posts under the id R.drawable.ic_launcher, so that id is the lookup key
            // here and in the final assertNull.
            notification = shadowOf(notifications).getNotification(R.drawable.ic_launcher);
        }

        assertTrue(locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER));
        assertEquals("北京市东城区", notification.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        // The expected text is the app's format string filled with 39.9 and 116.4, so the service
        // must format the point from the same resource and the same values.
        assertEquals(app.getString(R.string.msg_fake_location_started, 39.9, 116.4),
                notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        assertEquals(app.getString(R.string.toast_fake_location_started), ShadowToast.getTextOfLatestToast());

        // withIntent swaps the controller's intent. startId 2 follows the 1 used by the first
        // start.
        controller.withIntent(new Intent(app, MockLocationService.class).putExtra("KEY_EXTRA_STOP", true)).startCommand(0, 2);
        assertTrue(shadowOf(controller.get()).isStoppedBySelf());
        // Destroying the service and then idling lets onDestroy's cleanup and any main-thread
        // posts finish before the notification and toast are checked.
        controller.destroy();
        shadowOf(Looper.getMainLooper()).idle();

        assertNull(shadowOf(notifications).getNotification(R.drawable.ic_launcher));
        // Stopped, not the error toast: clearing and removing the test provider succeeded.
        assertEquals(app.getString(R.string.toast_fake_location_stopped), ShadowToast.getTextOfLatestToast());
    }
}
