/*
 * Drives push messages through the app's broadcast receivers under Robolectric and checks where
 * each one leads. The push helper sends one push-service broadcast with a JSON payload, then
 * drains the main looper so the receiver has run before the next assertion. The single test is
 * ordered and each step relies on the state the previous one leaves: a payload without text, then
 * a foreground push answered in a dialog that opens an event, then a background push that becomes
 * a system notification whose tap accepts a sale through SplashActivity, then a message from the
 * second receiver stored in the local notifications table.
 */
package com.zenmeren.controlganadero.legacy.notification;

import static com.zenmeren.controlganadero.BackendApp.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.NotificationManager;
import android.content.Intent;
import android.os.Looper;
import android.os.PowerManager;

import com.zenmeren.controlganadero.BackendApp;
import com.zenmeren.controlganadero.database.LocalDatabaseProvider;
import com.zenmeren.controlganadero.datacore.persistence.entity.NotificationEntity;
import com.zenmeren.controlganadero.legacy.access.SplashActivity;
import com.zenmeren.controlganadero.legacy.events.DetailEventTaskActivity;
import com.zenmeren.controlganadero.legacy.main.DrawerActivity;
import com.zenmeren.controlganadero.legacy.main.Home;

import java.util.List;
import java.util.concurrent.Executors;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Push messages, delivered as the push services' broadcasts. */
@RunWith(RobolectricTestRunner.class)
public class PushTest {

    private static void push(DrawerActivity drawer, String data) {
        drawer.sendBroadcast(new Intent("com.parse.push.intent.RECEIVE").putExtra("com.parse.Data", data));
        // Idling the main looper runs the receiver and anything it posts, so the assertions after
        // a push see its effects without waiting.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void pushesOpenTheirScreens() throws Exception {
        long farm = Home.row("finca", "user_id", 1, "nombre", "La Esperanza");
        // The sale belongs to farm 90794 and targets the user's farm, so from this user's side it
        // is an incoming sale.
        long sale = Home.row("venta_ganado", "finca_id", 90794, "target_finca_id", farm, "comprador", "Usuario");
        // This one animal is linked to the sale, which is why the acceptance message later reports
        // 1 animal.
        Home.row("animal", "finca_id", 90794, "codigo", "A-1", "venta_ganado_id", sale, "estado_venta_animal_id", 1);
        DrawerActivity drawer = Home.start();
        // The event is added to the backend after the home screen has started, so the app can only
        // get it through the sync that accepting the push triggers.
        long event = Home.row("evento", "finca_id", farm, "user_id", 1, "nombre", "Vacunar", "fecha", System.currentTimeMillis() / 1000,
                "tipo_repeticion_id", 1, "tipo_evento_usuarios_id", 1, "tipo_aviso_evento_id", 2);
        // A push without a message shows nothing.
        push(drawer, "{\"tp\":\"ev\",\"id\":" + event + ",\"fid\":" + farm + "}");
        // This payload lacks the t and alert keys that the next payload has, and no dialog appears
        // for it.
        assertNull(BackendApp.dialogMessage());
        // In the foreground: the message; accepted, a sync brings the event and opens it.
        push(drawer, "{\"tp\":\"ev\",\"t\":\"Nuevo evento\",\"alert\":\"Vacunar hoy\",\"id\":" + event + ",\"fid\":" + farm + "}");
        assertEquals("Vacunar hoy", BackendApp.dialogMessage());
        // android.R.id.button1 is the positive button of the alert dialog, so this click accepts
        // the push.
        Home.clickDialog(android.R.id.button1);
        waitFor(() -> shadowOf(drawer).peekNextStartedActivity() != null);
        Intent detail = shadowOf(drawer).getNextStartedActivity();
        assertEquals(DetailEventTaskActivity.class.getName(), detail.getComponent().getClassName());
        // The detail screen receives the event's backend id in the EVENT_OID extra, and 0 is the
        // fallback when the extra is missing.
        assertEquals(event, detail.getLongExtra("EVENT_OID", 0));
        // In the background: a system notification; its tap goes through the launcher and accepts the sale.
        shadowOf(drawer.getSystemService(PowerManager.class)).setIsInteractive(false);
        // With the power manager reporting a non-interactive screen, this push is expected to post
        // a system notification instead of a dialog.
        push(drawer, "{\"tp\":\"vgp\",\"t\":\"Venta\",\"alert\":\"Te han vendido animales\",\"id\":" + sale + ",\"nid\":1}");
        // Takes the first posted notification and reads the Intent saved inside its content
        // PendingIntent, which is what the tap would deliver.
        Intent open = shadowOf(shadowOf(drawer.getSystemService(NotificationManager.class)).getAllNotifications().get(0).contentIntent).getSavedIntent();
        // Launching SplashActivity with that Intent mimics the tap; the splash screen then
        // forwards to the screen that shows the sale message.
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, open).setup().get();
        waitFor(splash::isFinishing);
        BackendApp.next(splash);
        assertEquals("Te han vendido animales", BackendApp.dialogMessage());
        Home.clickDialog(android.R.id.button1);
        // The acceptance runs asynchronously, so the test polls until the result dialog shows the
        // count of animals linked to the sale.
        waitFor(() -> "Cattle sale accepted: 1 animals".equals(BackendApp.dialogMessage()));
        // The other push receiver keeps its messages in the notifications table.
        drawer.sendBroadcast(new Intent("com.google.android.c2dm.intent.RECEIVE").putExtra("title", "Oferta")
                .putExtra("alert", "Vacunas con descuento").putExtra("custom", "{\"u\":\"http://127.0.0.1/oferta\"}"));
        waitFor(() -> {
            try {
                // The DAO is queried on a separate thread and the result is taken with get(), so
                // the query runs off the main thread while the test keeps polling.
                List<NotificationEntity> all = Executors.newSingleThreadExecutor().submit(() -> LocalDatabaseProvider.getDatabase(drawer).getNotificationDAO().getAll()).get();
                // Exactly one stored row is expected, and its URL comes from the u key of the
                // custom extra.
                return all.size() == 1 && "http://127.0.0.1/oferta".equals(all.get(0).getUrl());
            } catch (Exception e) {
                // Checked exceptions from the executor cannot leave the lambda, so they are
                // rethrown as AssertionError.
                throw new AssertionError(e);
            }
        });
    }
}
