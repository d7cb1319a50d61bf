/*
 * Checks the path from the drawer's non-pro image to the payment web page, then the switch to
 * premium once the backend holds a subscription. The test decodes the token in the payment URL and
 * checks its user, farm and password hash. After that it inserts a subscription row in the backend
 * and finishes the page by hand through the WebViewClient. A pause and resume of the drawer then
 * has to show the pro image.
 */
package com.zenmeren.controlganadero.legacy.premium;

import static com.zenmeren.controlganadero.BackendApp.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.webkit.WebView;

import com.zenmeren.commons.utils.MD5Utils;
import com.zenmeren.controlganadero.BackendApp;
import com.zenmeren.controlganadero.R;
import com.zenmeren.controlganadero.legacy.main.DrawerActivity;
import com.zenmeren.controlganadero.legacy.main.Home;
import com.zenmeren.controlganadero.legacy.model.SuscripcionUsuarioTable;

import java.util.Base64;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Premium from the drawer: the payment page with its token; premium comes from the service's subscription row only. */
@RunWith(RobolectricTestRunner.class)
public class PremiumTest {
    @Test
    public void paymentPageThenSubscriptionFromTheService() throws Exception {
        long farm = Home.row("finca", "user_id", 1, "nombre", "La Esperanza");
        DrawerActivity drawer = Home.start();
        assertFalse(SuscripcionUsuarioTable.doesCurrentUserHasAnySuscriptionActive());
        assertEquals(View.GONE, drawer.findViewById(R.id.drawer_area_image_pro).getVisibility());
        drawer.findViewById(R.id.drawer_area_image_non_pro).performClick();
        PremiumAdvantagesActivity premium = Home.next(drawer);
        premium.findViewById(R.id.premium_features_button_download_pro).performClick();
        PaymentWebActivity payment = Home.next(premium);
        WebView web = payment.findViewById(R.id.web_payment_webview);
        // The token is everything after this prefix; the next line checks that the loaded URL
        // starts with it.
        String page = BackendApp.backend().url() + "/pago?token=";
        String url = shadowOf(web).getLastLoadedUrl();
        assertTrue(url, url.startsWith(page));
        // The token is URL-safe Base64 of a JSON object, decoded here with the URL decoder.
        JSONObject token = new JSONObject(new String(Base64.getUrlDecoder().decode(url.substring(page.length()))));
        assertEquals(1, token.getLong("user_id"));
        assertEquals(farm, token.getLong("finca_id"));
        // The password travels as the MD5 of the user's clear password, "demo".
        assertEquals(MD5Utils.calculateMD5("demo"), token.getString("password"));
        // Paid: the service holds the subscription; the page's end brings it down by sync.
        long now = System.currentTimeMillis() / 1000;
        // End date is start plus 365*24*3600 = 31,536,000 seconds, so the subscription is active
        // now.
        Home.row("suscripcion_usuario", "user_id", 1, "fecha_inicio", now, "fecha_fin", now + 365 * 24 * 3600);
        // Calling onPageFinished directly with the success URL stands in for the page reaching its
        // end; the payment screen reacts by syncing and finishing.
        shadowOf(web).getWebViewClient().onPageFinished(web, BackendApp.backend().url() + "/pago-ok");
        waitFor(payment::isFinishing);
        // Pausing and resuming the drawer makes it refresh, so the pro image reflects the
        // subscription that the sync brought down.
        Home.drawer.pause().resume();
        assertEquals(View.VISIBLE, drawer.findViewById(R.id.drawer_area_image_pro).getVisibility());
    }
}
