/*
 * Records a user as logged in, checks and clears that login, and passes the current user id and
 * password between the application cache and the app database. loginWithUser writes the id that
 * isUserLogged checks and that doLogOut clears.
 */
package com.zenmeren.controlganadero.utils;

import com.zenmeren.commons.utils.LogUtils;
import com.zenmeren.commons.utils.StringUtils;
import com.zenmeren.controlganadero.ControlGanaderoApplication;
import com.zenmeren.controlganadero.ControlGanaderoApplicationCache;
import com.zenmeren.controlganadero.model.User;

public class LoginUtils {

    /**
     * Saves the user first; if the save fails, it returns false before the cache or the app
     * database's user settings change. Otherwise the username, password and id go to the cache,
     * and the id and password go to the app database.
     */
    public static boolean loginWithUser(User user) {

        Long lastUserId = ControlGanaderoApplicationCache.getInstance().getCurrentUserId();

        LogUtils.d(String.format("LoginUtils --> User Arrived: %s, %s", user.getOid(), StringUtils.getStringNullSafe(user.getEmail())));
        LogUtils.d(String.format("LoginUtils --> LastUser: %s, user logged: %s", lastUserId, user.getOid()));

        // Only logs when the arriving user differs from the cached id.
        if (!user.getOid().equals(lastUserId)) {
            LogUtils.d("LoginUtils --> Reseteo de BBDD");
        }

        try {
            user.linkIfExists();
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (!user.save().isSuccess()) {
            LogUtils.d("LoginUtils --> error al salvar el usuario");
            return false;
        }

        ControlGanaderoApplicationCache.getInstance().setCurrentUser(user.getUsername());
        ControlGanaderoApplicationCache.getInstance().setCurrentPassword(user.getPassword());
        ControlGanaderoApplicationCache.getInstance().setCurrentUserId(user.getOid());

        ControlGanaderoApplication.getInstance().getAppDatabase().setUserId(user.getOid());
        ControlGanaderoApplication.getInstance().getAppDatabase().setUserPasswordProtected(user.getPassword());

        return true;
    }

    public static boolean isUserLogged() {
        Long savedId = ControlGanaderoApplicationCache.getInstance().getCurrentUserId();
        // Long.MIN_VALUE counts as no user, the same as null.
        return savedId != null && savedId != Long.MIN_VALUE;
    }

    public static void doLogOut() {
        // Only the id is cleared; the cached username and password stay. The database then resets
        // while keeping local changes, and forgets the last full and partial sync.
        ControlGanaderoApplicationCache.getInstance().setCurrentUserId(null);

        ControlGanaderoApplication.getInstance().getAppDatabase().resetPreservingLocalChanges();
        ControlGanaderoApplication.getInstance().getAppDatabase().clearLastSync();
        ControlGanaderoApplication.getInstance().getAppDatabase().clearLastSyncPartialSyncs();
    }

    public static Long getCurrentUserId() {
        return ControlGanaderoApplicationCache.getInstance().getCurrentUserId();
    }

    public static void setCurrentUserId(Long userId) {
        ControlGanaderoApplicationCache.getInstance().setCurrentUserId(userId);
    }

    public static String getCurrentUserPasswordProtected() {
        return ControlGanaderoApplicationCache.getInstance().getCurrentPass();
    }

    public static void setCurrentUserPasswordProtected(String password) {
        ControlGanaderoApplicationCache.getInstance().setCurrentPassword(password);
    }

}
