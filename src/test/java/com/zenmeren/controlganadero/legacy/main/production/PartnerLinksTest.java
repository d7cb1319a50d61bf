/*
 * A Robolectric test that taps the three partner cards on the load-data screen and checks that
 * each one starts a view intent whose URI is the matching URL from the first stored app-info row.
 * The helper opened performs one tap and returns the URI it produced.
 */
package com.zenmeren.controlganadero.legacy.main.production;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.zenmeren.controlganadero.R;
import com.zenmeren.controlganadero.legacy.adddata.loaddata.LoadDataActivity;
import com.zenmeren.controlganadero.legacy.model.AppInfo;
import com.zenmeren.controlganadero.legacy.model.AppInfoTable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The partner cards open the insurance, credit and vet-chat pages of the app's info in the browser. */
@RunWith(RobolectricTestRunner.class)
public class PartnerLinksTest {
    /**
     * Taps the card titled by the given string resource and takes the next started activity's
     * intent. It asserts that the intent is ACTION_VIEW and returns its data URI as a string.
     * getNextStartedActivity consumes the intent, so each call sees only its own tap.
     */
    static String opened(LoadDataActivity loadData, int card) {
        Farm.tap(loadData, card);
        Intent browser = shadowOf(loadData).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        return browser.getDataString();
    }

    @Test
    public void opensThePartnerPages() {
        LoadDataActivity loadData = Farm.loadData();
        // The expected URLs come from the first app-info row in the table.
        AppInfo info = AppInfoTable.getCurrent().findAll().get(0);
        assertEquals(info.getUrlSeguros(), opened(loadData, R.string.TR_VENTA_SEGUROS));
        assertEquals(info.getUrlSolicitudCredito(), opened(loadData, R.string.TR_CONTEXTO_GANADERO));
        assertEquals(info.getUrlChatVeterinario(), opened(loadData, R.string.TR_CHAT_VETERINARIO));
    }
}
