/*
 * Tests device-info reporting end to end against an HTTP server inside the test process. setUp
 * binds a server on a free local port that records each request's method, content type and body
 * and answers with the status field. JsonTask posts to it, DeviceInfoCallback decides the sent
 * flag, and finish waits for the task to complete. The tests cover the built info string and its
 * cache, the encoded form body, the sent flag on success and on failure, and the guard against
 * empty inputs.
 */
package com.renrelix.android.fw2.jsonwork;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.SharedPreferences;
import android.os.*;
import android.preference.PreferenceManager;
import android.util.DisplayMetrics;

import com.renrelix.android.fw2.utils.ObjectUtils;
import com.renrelix.android.mocklocation.R;
import com.renrelix.android.mocklocation.TestSupport;
import com.sun.net.httpserver.HttpServer;

import java.net.*;
import java.util.*;
import java.util.concurrent.CopyOnWriteArrayList;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;

@RunWith(RobolectricTestRunner.class)
public class DeviceInfoReporterTest {
    private final List<String> requests = new CopyOnWriteArrayList<>();
    /**
     * Read on the server's thread, hence volatile; a test sets it to make the server fail.
     */
    private volatile int status = 200;
    private HttpServer server;
    private String url;

    @Before
    public void setUp() throws Exception {
        TestSupport.reset();
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/gact.aspx", ex -> {
            requests.add(ex.getRequestMethod() + " " + ex.getRequestHeaders().getFirst("Content-Type") + " "
                    + new String(ex.getRequestBody().readAllBytes(), UTF_8));
            // -1 sends no body, so only the status reaches the client.
            ex.sendResponseHeaders(status, -1);
            ex.close();
        });
        server.start();
        url = "http://127.0.0.1:" + server.getAddress().getPort() + "/gact.aspx";
    }

    @After
    public void tearDown() { server.stop(0); }

    private static List<NameValuePair> params(String info) {
        // The form these tests post: gact and p, where p is a 0 followed by the encoded info; the
        // first test decodes it back.
        return Arrays.asList(new BasicNameValuePair("gact", "120"),
                new BasicNameValuePair("p", "0" + ObjectUtils.encodeBytes(info.getBytes())));
    }

    private static void finish(JsonTask task) throws InterruptedException {
        // Polls up to 100 times at 50 ms, about 5 seconds, idling the main looper so the task's
        // result reaches the callback.
        for (int i = 0; i < 100 && task.getStatus() != AsyncTask.Status.FINISHED; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(AsyncTask.Status.FINISHED, task.getStatus());
    }

    private static boolean sentFlag() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("project_config_preferences", 0)
                .getBoolean("KEY_DEVICE_INFO_SENDED", false);
    }

    @Test
    public void reportReachesServerOnceAndSetsSentFlag() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        SharedPreferences defaults = PreferenceManager.getDefaultSharedPreferences(app);
        String info = DeviceInfoReporter.getDeviceInfo();
        DisplayMetrics m = app.getResources().getDisplayMetrics();
        // Each X becomes [^&]* below, so those fields may hold any text; pid, width and height
        // must match the resource and the display, jbflag and net must be 1 or 2, and ver must be
        // digits.
        String shape = String.format("pid=%s&pt=X&dt=X&sid=X&mtype=X&osver=X&model=X&lang=X&jbflag=[12]&net=[12]&mac=X"
                + "&width=%d&height=%d&ver=\\d+", app.getString(R.string.config_pid), m.widthPixels, m.heightPixels);
        assertTrue(info, info.matches(shape.replace("X", "[^&]*")));
        assertEquals(info, defaults.getString("KEY_DEVICE_INFO", null));

        finish(JsonTask.start(0, url, "tag", params(info), new DeviceInfoCallback()));
        assertEquals(1, requests.size());
        // The recorded line splits into POST, the content type's first part with its semicolon,
        // the charset part, then the body; form encoding turns spaces into +, so the body stays
        // one token.
        String[] request = requests.get(0).split(" ");
        assertEquals("POST application/x-www-form-urlencoded;", request[0] + " " + request[1]);
        String[] form = request[3].split("&");
        assertEquals("gact=120", form[0]);
        // p is URL-decoded first because form encoding escapes the +, / and = of Base64; then its
        // first char is the leading 0 and the rest Base64-decodes back to info.
        String p = URLDecoder.decode(form[1].substring("p=".length()), "UTF-8");
        assertEquals("0" + info, p.charAt(0) + new String(Base64.getDecoder().decode(p.substring(1)), UTF_8));
        assertTrue(sentFlag());

        // With the flag set the reporter stops before rebuilding (and re-caching) the info or posting.
        defaults.edit().remove("KEY_DEVICE_INFO").commit();
        DeviceInfoReporter.reportDeviceInfo("tag");
        assertFalse(defaults.contains("KEY_DEVICE_INFO"));
    }

    @Test
    public void cachedInfoIsServedWithoutRebuilding() {
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putString("KEY_DEVICE_INFO", "pid=cached").commit();
        assertEquals("pid=cached", DeviceInfoReporter.getDeviceInfo());
    }

    @Test
    public void failedRequestLeavesFlagUnset() throws Exception {
        status = 500;
        // The server answers 500: the request arrives, but the flag stays unset.
        finish(JsonTask.start(0, url, "tag", params("pid=1"), new DeviceInfoCallback()));
        assertEquals(1, requests.size());
        assertFalse(sentFlag());

        server.stop(0); // nothing listens on the port now
        // Nothing listens now, so the request fails before any reply; the task still finishes and
        // the flag stays unset.
        finish(JsonTask.start(0, url, "tag", params("pid=1"), new DeviceInfoCallback()));
        assertFalse(sentFlag());
    }

    @Test
    public void emptyTagUrlOrParamsMakesNoRequestAndHandsNull() throws Exception {
        List<Object> results = new ArrayList<>();
        // Records each result handed to the callback.
        JsonCallback<Object> callback = (type, result, args) -> results.add(result);
        finish(JsonTask.start(0, url, "", params("pid=1"), callback));
        finish(JsonTask.start(0, "", "tag", params("pid=1"), callback));
        finish(JsonTask.start(0, url, "tag", new ArrayList<>(), callback));
        // Each empty input yields a null result, and no request reaches the server.
        assertEquals(Arrays.asList(null, null, null), results);
        assertTrue(requests.isEmpty());
    }
}
