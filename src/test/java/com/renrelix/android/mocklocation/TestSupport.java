/*
 * Resets static fields of the app and helper classes through reflection, so each Robolectric test
 * starts from empty caches and step 1. set writes private fields after setAccessible, and it
 * passes null as the receiver, which fits only static fields. A renamed field makes
 * getDeclaredField throw NoSuchFieldException, which fails every test that calls reset.
 */
package com.renrelix.android.mocklocation;

import com.renrelix.android.fw2.utils.AppHelper;
import com.renrelix.android.fw2.utils.PreferenceHelper;
import com.renrelix.android.mocklocation.util.LocationManagerProvider;
import com.renrelix.android.mocklocation.util.LocationUtils;

import java.lang.reflect.Field;

/**
 * Clears the static caches that the app keeps across one test's application.
 */
public final class TestSupport {
    public static void reset() throws Exception {
        set(LocationManagerProvider.class, "locationManager", null);
        set(PreferenceHelper.class, "instance", null);
        set(PreferenceHelper.class, "preferenceName", null);
        set(AppHelper.class, "toast", null);
        set(AppHelper.class, "screenSize", null);
        set(LocationUtils.class, "showcaseStep", 1);
    }

    private static void set(Class<?> type, String name, Object value) throws Exception {
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        field.set(null, value);
    }
}
