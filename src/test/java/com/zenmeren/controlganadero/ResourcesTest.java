package com.zenmeren.controlganadero;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.res.TypedArray;
import android.view.ContextThemeWrapper;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The resource APK that the build packs: an app string and an AppCompat theme attribute. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class ResourcesTest {
    @Test
    public void appStringAndAppCompatThemeResolve() {
        Context context = RuntimeEnvironment.getApplication();
        assertEquals("Control Ganadero", context.getString(R.string.app_name));
        Context themed = new ContextThemeWrapper(context, R.style.AppTheme);
        TypedArray a = themed.obtainStyledAttributes(new int[]{androidx.appcompat.R.attr.windowActionBar});
        assertTrue(a.hasValue(0));
        a.recycle();
    }
}
