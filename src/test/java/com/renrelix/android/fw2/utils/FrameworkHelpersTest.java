/*
 * Pins down the rules of the small framework helpers by feeding them edge values and reading the
 * effects back through the platform itself, such as the preference file, the files written to
 * disk, or Robolectric's toast and activity records. setUp resets shared state with TestSupport
 * before each test and keeps the Application for those direct checks.
 */
package com.renrelix.android.fw2.utils;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.*;
import android.graphics.*;
import android.os.Environment;
import android.widget.Toast;

import com.renrelix.android.mocklocation.R;
import com.renrelix.android.mocklocation.TestSupport;
import com.renrelix.android.mocklocation.activity.MockLocationActivity;

import java.io.File;
import java.nio.file.Files;
import java.util.*;

import org.json.JSONObject;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.*;

@RunWith(RobolectricTestRunner.class)
public class FrameworkHelpersTest {
    private Application app;

    @Before
    public void setUp() throws Exception {
        TestSupport.reset();
        app = RuntimeEnvironment.getApplication();
    }

    @Test
    public void emptinessRules() throws Exception {
        // Integer.MIN_VALUE, Long.MIN_VALUE and Date(0) count as empty, while 0, 0L and Date(1)
        // below do not; a blank " " is not empty either.
        for (Object empty : new Object[] {null, "", Integer.MIN_VALUE, Long.MIN_VALUE, new Date(0), new ArrayList<>(),
                new HashMap<>(), new JSONObject(), new StringBuilder()}) {
            assertTrue(String.valueOf(empty), ObjectUtils.isEmpty(empty));
        }
        for (Object full : new Object[] {" ", 0, 0L, new Date(1), Arrays.asList(1), Collections.singletonMap(1, 1),
                new JSONObject().put("k", 1)}) {
            assertTrue(String.valueOf(full), ObjectUtils.isNotEmpty(full));
        }
    }

    @Test
    public void equalityRules() {
        // The third argument trims both sides, so " a" and "a " match only with it; case still
        // counts.
        assertTrue(ObjectUtils.isEqual(" a", "a ", true));
        assertFalse(ObjectUtils.isEqual(" a", "a", false));
        assertFalse(ObjectUtils.isEqual("A", "a", true));
        // The fourth argument ignores case, and the next line combines it with trimming.
        assertTrue(ObjectUtils.isEqualWithOptions("A", "a", false, true));
        assertTrue(ObjectUtils.isEqualWithOptions(" A", "a ", true, true));
        assertTrue(ObjectUtils.isEqual(null, null, false));
        assertFalse(ObjectUtils.isEqual(null, "x", true) || ObjectUtils.isEqual("x", null, true));
    }

    @Test
    public void namedPreferenceFilesSwitch() {
        PreferenceHelper.getInstanceByName("a").putString("k", "v");
        assertEquals("v", app.getSharedPreferences("a", 0).getString("k", null));
        // Names are trimmed, so " a " opens file a.
        assertEquals("v", PreferenceHelper.getInstanceByName(" a ").getString("k", null));
        assertNull(PreferenceHelper.getInstanceByName("b").getString("k", null));
        // getInstance still reads the default file after a named one was fetched.
        assertNull(PreferenceHelper.getInstance().getString("k", null));
        assertEquals("v", PreferenceHelper.getInstanceByName("a").getString("k", null));
        PreferenceHelper.getInstance().putString("d", "default");
        // An empty name maps to the default file.
        assertEquals("default", PreferenceHelper.getInstanceByName("").getString("d", null));
        PreferenceHelper held = PreferenceHelper.getInstanceByName("a");
        PreferenceHelper.getInstanceByName("b");
        // A held instance keeps writing to its own file after another name is fetched.
        held.putString("h", "held");
        assertEquals("held", app.getSharedPreferences("a", 0).getString("h", null));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void bitmapSaveAndDecodeRoundTrip() throws Exception {
        File file = new File(app.getCacheDir(), "x/y/b.png");
        // The missing parent directories x/y are created by the save.
        assertTrue(BitmapUtils.saveBitmap(Bitmap.createBitmap(7, 5, Bitmap.Config.ARGB_8888), file.getPath(),
                Bitmap.CompressFormat.PNG));
        byte[] bytes = Files.readAllBytes(file.toPath());
        Bitmap decoded = BitmapUtils.decodeBytes(bytes, null);
        assertEquals("7x5", decoded.getWidth() + "x" + decoded.getHeight());
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        // With inJustDecodeBounds only the size is filled in and no bitmap comes back.
        assertNull(BitmapUtils.decodeBytes(bytes, bounds));
        assertEquals("7x5", bounds.outWidth + "x" + bounds.outHeight);

        assertFalse(BitmapUtils.saveBitmap(null, file.getPath(), Bitmap.CompressFormat.PNG));
        // The parent is now a regular file, so the save reports false instead of throwing.
        assertFalse(BitmapUtils.saveBitmap(decoded, file + "/c.png", Bitmap.CompressFormat.PNG));
        // Writes to /dev/full fail for lack of space, which saveBitmap reports as false.
        assertFalse("disk full", BitmapUtils.saveBitmap(decoded, "/dev/full", Bitmap.CompressFormat.PNG));
    }

    @Test
    public void firstRunFlagDefaultsTrueUntilCleared() {
        assertTrue(AppHelper.isFirstRun());
        AppHelper.setFirstRun(false);
        assertFalse(AppHelper.isFirstRun());
    }

    @Test
    public void storagePathEndsWithSlash() {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_REMOVED);
        // Without external storage the internal files directory is used; either path ends in a
        // slash.
        assertEquals(app.getFilesDir() + "/", AppHelper.getStoragePath());
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        assertEquals(app.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS) + "/", AppHelper.getStoragePath());
    }

    @Test
    public void shortToastShowsTextAndReusesOneToast() {
        AppHelper.showShortToast(R.string.msg_share_location, 1.5, 2.5, "家");
        assertEquals(app.getString(R.string.msg_share_location, 1.5, 2.5, "家"), ShadowToast.getTextOfLatestToast());
        Toast first = ShadowToast.getLatestToast();
        AppHelper.showShortToast(R.string.msg_fake_location_started, 3.0, 4.0);
        // The second call reuses the first Toast object and only changes its text.
        assertSame(first, ShadowToast.getLatestToast());
        AppHelper.showShortToast(0); // bad id: swallowed, no toast
        // Each show counts, even on the reused object, giving 2 for the two valid calls.
        assertEquals(2, ShadowToast.shownToastCount());
    }

    @Test
    public void launchActivityStartsItAndFinishesTheOld() {
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        // true asks for the starting activity to be finished.
        AppHelper.launchActivity(from, MockLocationActivity.class, true);
        assertEquals(MockLocationActivity.class.getName(), shadowOf(from).getNextStartedActivity().getComponent().getClassName());
        assertTrue(from.isFinishing());
    }
}
