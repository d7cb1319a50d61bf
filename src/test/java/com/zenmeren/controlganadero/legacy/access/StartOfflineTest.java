/*
 * Checks that, with no active network and no local data, the splash shows the dialog asking for an
 * internet connection, read back through BackendApp.dialogMessage.
 */
package com.zenmeren.controlganadero.legacy.access;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;

import com.zenmeren.commons.i18n.I18nUtils;
import com.zenmeren.controlganadero.BackendApp;
import com.zenmeren.controlganadero.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Offline with no data, the launcher asks for an internet connection. */
@RunWith(RobolectricTestRunner.class)
public class StartOfflineTest {
    @Test
    public void asksForInternet() {
        // A null active network makes the connectivity check report offline before any request is
        // made.
        shadowOf((ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        Robolectric.buildActivity(SplashActivity.class).setup();
        assertEquals(I18nUtils.getTranslatedResource(R.string.TR_ES_NECESARIO_TENER_CONEXION_INTERNET), BackendApp.dialogMessage());
    }
}
