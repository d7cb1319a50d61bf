/*
 * Runs the app's sync manager against an in-process backend whose store each test seeds and
 * inspects: rows and a picture travel both ways, and a deletion and a wrong password are checked.
 * Two tests save a farm mid-sync through a CookieHandler hook. logIn must come before sync, which
 * listens for one of three ending calls and blocks until it arrives.
 */
package com.zenmeren.mdf.sync;

import static com.zenmeren.controlganadero.BackendApp.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.zenmeren.commons.utils.MD5Utils;
import com.zenmeren.controlganadero.BackendApp;
import com.zenmeren.controlganadero.legacy.ControlGanaderoApplication;
import com.zenmeren.controlganadero.legacy.model.Animal;
import com.zenmeren.controlganadero.legacy.model.AnimalTable;
import com.zenmeren.controlganadero.legacy.model.Finca;
import com.zenmeren.controlganadero.legacy.model.FincaTable;
import com.zenmeren.controlganadero.legacy.model.User;
import com.zenmeren.controlganadero.legacy.utils.LoginUtils;
import com.zenmeren.mdf.sync.synchronizationmanager.ISynchronizationManagerListener;
import com.zenmeren.mdf.sync.synchronizationmanager.SynchronizationManager;

import java.io.File;
import java.lang.reflect.Proxy;
import java.net.CookieHandler;
import java.net.URI;
import java.nio.file.Files;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

import backend.Store;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The app's SynchronizationManager against the stand-in: rows and a picture up and down, a deletion, a wrong password, a row saved during a sync. */
@RunWith(RobolectricTestRunner.class)
public class SyncTest {
    @Test
    public void rowsAndPictureGoUpAndComeBack() throws Exception {
        // The farm starts in the backend's store, so the first sync must bring it down before the
        // device adds a picture and an animal.
        Store store = BackendApp.backend().store();
        Long farmId = store.put("finca", Map.of("user_id", 1, "nombre", "La Esperanza", "status", "A")).id();
        logIn("demo");
        assertEquals("didFinishSinchronization", sync());
        Finca farm = FincaTable.getCurrent().findOneByPk(farmId);
        File picture = new File(RuntimeEnvironment.getApplication().getFilesDir(), "finca.png");
        // A few bytes make the picture; the test checks only that a file goes up and that a file
        // comes back.
        Files.write(picture.toPath(), new byte[]{(byte) 0x89, 'P', 'N', 'G'});
        farm.setFotoLocalPath(picture.getPath());
        farm.save();
        Animal animal = new Animal();
        animal.setNombre("Lola");
        animal.setFinca(farm);
        animal.save();
        assertEquals("didFinishSinchronization", sync());
        assertTrue(String.valueOf(store.get("finca", farmId).values.get("foto")).startsWith("http"));

        // A fresh database (after a log out) gets both back.
        LoginUtils.doLogOut(RuntimeEnvironment.getApplication());
        logIn("demo");
        assertEquals("didFinishSinchronization", sync());
        // The fresh database holds only what this sync brought down, so its first animal is
        // expected to be Lola.
        Animal down = AnimalTable.getCurrent().findAll().get(0);
        assertEquals("Lola", down.getNombre());
        assertTrue(new File(FincaTable.getCurrent().<Finca>findOneByPk(farmId).getFotoLocalPath()).isFile());

        down.delete();
        assertEquals("didFinishSinchronization", sync());
        assertTrue(store.get("animal", down.getOid()).deleted());

        // A new login with another password stores that password's MD5 hash, and the backend is
        // expected to refuse it.
        logIn("wrong");
        assertEquals("dataSyncAuthError", sync());
    }

    @Test
    public void rowSavedWhileSyncRunsKeepsItsChange() {
        Long farmId = BackendApp.backend().store().put("finca", Map.of("user_id", 1, "nombre", "El Roble", "status", "A")).id();
        logIn("demo");
        assertEquals("didFinishSinchronization", sync());
        Finca farm = FincaTable.getCurrent().findOneByPk(farmId);
        farm.setNombre("El Olmo");
        farm.save();
        // The device renames the farm again after the upload, as the sync asks for the server's changes.
        CookieHandler.setDefault(new CookieHandler() {
            public Map<String, List<String>> get(URI uri, Map<String, List<String>> headers) {
                // get serves as a hook: the test relies on it being asked for cookies when the
                // sync requests /sync/changes, after El Olmo went up.
                if (uri.getPath().endsWith("/sync/changes")) {
                    farm.setNombre("El Pino");
                    farm.save();
                }
                return Map.of();
            }

            public void put(URI uri, Map<String, List<String>> headers) {
            }
        });
        try {
            assertEquals("didFinishSinchronization", sync());
        } finally {
            // Cleared in finally so the hook does not fire on later requests, even when the
            // assertion fails.
            CookieHandler.setDefault(null);
        }
        // The server still holds El Olmo; the device must keep its later save rather than take the
        // downloaded name.
        assertEquals("El Pino", FincaTable.getCurrent().<Finca>findOneByPk(farmId).getNombre());
        // Only this second sync uploads El Pino, as that save came after the first upload.
        assertEquals("didFinishSinchronization", sync());
        assertEquals("El Pino", BackendApp.backend().store().get("finca", farmId).values.get("nombre"));
    }

    @Test
    public void farmSavedDuringTheFirstLoadGoesUp() {
        logIn("demo");
        SynchronizationManager manager = ControlGanaderoApplication.getCurrent().getSynchronizationManager();
        // A farm is saved, and its screen asks for an update, while the first load brings the data down.
        CookieHandler.setDefault(new CookieHandler() {
            public Map<String, List<String>> get(URI uri, Map<String, List<String>> headers) {
                if (uri.getPath().endsWith("/sync/changes")) {
                    // The handler removes itself on first use, so the farm is saved and an update
                    // asked for only once.
                    CookieHandler.setDefault(null);
                    Finca farm = new Finca();
                    farm.setNombre("Los Arcos");
                    farm.setUserId(1L);
                    farm.save();
                    // The update is asked for while initialLoad is still running; the test expects
                    // it to be carried out afterwards rather than lost.
                    manager.startUpdate();
                }
                return Map.of();
            }

            public void put(URI uri, Map<String, List<String>> headers) {
            }
        });
        try {
            assertTrue(manager.initialLoad());
        } finally {
            CookieHandler.setDefault(null);
        }
        Store store = BackendApp.backend().store();
        // Nothing else signals that the later update ended, so the store is polled under its lock
        // while the backend may still be writing.
        waitFor(() -> {
            synchronized (store) {
                return store.table("finca").values().stream().anyMatch(row -> "Los Arcos".equals(row.values.get("nombre")));
            }
        });
    }

    private static void logIn(String password) {
        User user = new User();
        user.setOid(1L);
        user.setEmail("demo@ejemplo.es");
        // The password is kept as its MD5 hash; the backend accepts the hash of demo and refuses
        // others, as these tests show.
        user.setPassword(MD5Utils.calculateMD5(password));
        LoginUtils.loginWithUser(user);
    }

    /** Runs a sync and answers how it ended: the listener call that finished it. */
    private static String sync() {
        SynchronizationManager manager = ControlGanaderoApplication.getCurrent().getSynchronizationManager();
        AtomicReference<String> end = new AtomicReference<>();
        // A dynamic proxy implements the listener, so only the three ending calls need handling
        // and every other method answers null.
        ISynchronizationManagerListener listener = (ISynchronizationManagerListener) Proxy.newProxyInstance(
                SyncTest.class.getClassLoader(), new Class<?>[]{ISynchronizationManagerListener.class}, (proxy, method, args) -> {
                    // equals and hashCode go by identity so that removing the listener finds the
                    // one added.
                    if (method.getName().equals("equals")) return proxy == args[0];
                    if (method.getName().equals("hashCode")) return System.identityHashCode(proxy);
                    if (method.getName().matches("didFinishSinchronization|dataSyncAuthError|dataSyncError"))
                        end.compareAndSet(null, method.getName());
                    return null;
                });
        manager.addISynchronizationManagerListener(listener);
        manager.startUpdate();
        waitFor(() -> end.get() != null);
        manager.removeISynchronizationManagerListener(listener);
        return end.get();
    }
}
