/*
 * Checks that ViewTranslations sets and reads a real View's translation, comparing against the
 * View's own getters with zero tolerance.
 */
package com.raltaria.view;

import static org.junit.Assert.assertEquals;

import android.view.View;

import com.renrelix.android.mocklocation.TestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ViewTranslationsTest {

    @Test
    public void setThenGetOnARealView() throws Exception {
        TestSupport.reset();
        View view = new View(RuntimeEnvironment.getApplication());
        ViewTranslations.setTranslationX(view, 12.5f);
        assertEquals(12.5f, view.getTranslationX(), 0f);
        assertEquals(12.5f, ViewTranslations.getTranslationX(view), 0f);
        // Y is set on the view directly, so only the wrapper's Y getter is exercised here.
        view.setTranslationY(-3f);
        assertEquals(-3f, ViewTranslations.getTranslationY(view), 0f);
    }
}
