/*
 * Checks that a profile edit reaches the backend. EditProfileLongTermTask runs from a login screen
 * that Robolectric builds, and its success callback stores the user it returns. The test then
 * waits on the main looper until that callback fires. Last, it compares the returned name and the
 * name that the backend's store holds for the same email.
 */
package com.zenmeren.codroidaccount;

import static org.junit.Assert.assertEquals;

import com.zenmeren.commons.utils.MD5Utils;
import com.zenmeren.controlganadero.BackendApp;
import com.zenmeren.controlganadero.legacy.access.login.LoginActivity;
import com.zenmeren.controlganadero.legacy.model.User;
import com.zenmeren.controlganadero.legacy.utils.longTermTask.EditProfileLongTermTask;

import java.util.concurrent.atomic.AtomicReference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The account service's update (the other three run in the access jobs' tests). */
@RunWith(RobolectricTestRunner.class)
public class UpdateUserTest {
    @Test
    public void updatesTheUser() {
        User user = new User();
        user.setOid(1L);
        user.setEmail("demo@ejemplo.es");
        user.setPassword(MD5Utils.calculateMD5("demo"));
        user.setName("Ana María");
        AtomicReference<User> updated = new AtomicReference<>();
        new EditProfileLongTermTask(Robolectric.buildActivity(LoginActivity.class).setup().get(), user)
                .onSuccess(updated::set).execute();
        // The success callback is posted back to the main looper, so waitFor idles that looper
        // until the reference is set; without this wait the assertions would read null.
        BackendApp.waitFor(() -> updated.get() != null);
        assertEquals("Ana María", updated.get().getName());
        assertEquals("Ana María", BackendApp.backend().store().findUserByEmail("demo@ejemplo.es").values.get("name"));
    }
}
