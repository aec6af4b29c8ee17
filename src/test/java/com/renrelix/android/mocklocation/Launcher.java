/*
 * Boots MockLocationActivity through create, start and resume, lets posted work run, then prints
 * what a user would see: the title, the four menu titles, any dialog, the two coordinate fields
 * and every spinner entry. It then draws the window into a bitmap and writes it as a PNG. It
 * asserts nothing; the printed lines and the image are its whole output.
 */
package com.renrelix.android.mocklocation;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.renrelix.android.mocklocation.activity.MockLocationActivity;

import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

/**
 * Starts the app in its host (Robolectric): the main screen, resumed, printed and saved as target/screen.png.
 * Left out of the plain test run; README names the command.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Launcher {
    @Test
    public void start() throws Exception {
        // The device report's host cannot be reached here, so the report counts as sent.
        RuntimeEnvironment.getApplication().getSharedPreferences("project_config_preferences", Context.MODE_PRIVATE)
                .edit().putBoolean("KEY_DEVICE_INFO_SENDED", true).commit();
        // setup drives the lifecycle through resume, which fills the spinner and, through the
        // menu, the mock title.
        MockLocationActivity activity = Robolectric.buildActivity(MockLocationActivity.class).setup().get();
        // Runs posted work such as the first-run guide that onCreateOptionsMenu posts.
        ShadowLooper.idleMainLooper();
        System.out.println("title: " + activity.getTitle());
        for (int id : new int[] {R.id.menu_mock, R.id.menu_open_wechat, R.id.menu_guide, R.id.menu_gift}) {
            // The menu items are looked up as views, so they must be laid out in the action bar.
            System.out.println("menu: " + ((TextView) activity.findViewById(id)).getText());
        }
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // Null when no dialog was shown, for example once the first-run flag is cleared.
        if (dialog != null) {
            System.out.println("dialog: " + Shadows.shadowOf(dialog).getTitle() + " / " + Shadows.shadowOf(dialog).getMessage());
        }
        System.out.println("latitude: " + ((EditText) activity.findViewById(R.id.edt_latitude)).getText());
        System.out.println("longitude: " + ((EditText) activity.findViewById(R.id.edt_longitude)).getText());
        Spinner favorites = (Spinner) activity.findViewById(R.id.favorite_spinner);
        // Position 0 is the hint text; favourites follow.
        for (int i = 0; i < favorites.getCount(); i++) {
            System.out.println("favourite: " + favorites.getItemAtPosition(i));
        }
        View root = activity.getWindow().getDecorView();
        // Sized from the laid-out decor view; native graphics mode makes draw produce real pixels.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The target directory must already exist, or this throws FileNotFoundException.
        FileOutputStream out = new FileOutputStream("target/screen.png");
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        out.close();
        System.out.println("screenshot: target/screen.png");
    }
}
