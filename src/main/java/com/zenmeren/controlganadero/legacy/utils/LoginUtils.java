/*
 * Keeps the logged-in user's session state in the application cache and the app database.
 * loginWithUser saves a User and, only on success, records its username, password and id;
 * isUserLogged reads that id back; doLogOut clears the id and then resets database sync state,
 * user caches and the inventory session.
 */
package com.zenmeren.controlganadero.legacy.utils;

import android.content.Context;

import com.zenmeren.commons.utils.LogUtils;
import com.zenmeren.commons.utils.StringUtils;
import com.zenmeren.controlganadero.legacy.ControlGanaderoApplication;
import com.zenmeren.controlganadero.legacy.ControlGanaderoApplicationCache;
import com.zenmeren.controlganadero.legacy.model.User;
import com.zenmeren.controlganadero.legacy.reports.inventory.register.InventorySessionState;
import com.zenmeren.controlganadero.legacy.reports.inventory.register.TempInventoryRegistry;
import com.zenmeren.controlganadero.user.UserMeasures;
import com.zenmeren.controlganadero.user.UserMembershipProvider;

public class LoginUtils {

    public static boolean loginWithUser(User user){

        // The previous id is only compared and logged; user.getOid() must be non-null or the
        // equals call throws.
        Long lastUserId = ControlGanaderoApplicationCache.getInstance().getCurrentUserId();


        LogUtils.d(String.format("LoginUtils --> User Arrived: %s, %s",user.getOid(),StringUtils.getStringNullSafe(user.getEmail())));

        LogUtils.d(String.format("LoginUtils --> LastUser: %s, user logged: %s",lastUserId,user.getOid()));

        if(!user.getOid().equals(lastUserId)){

            LogUtils.d("LoginUtils --> Reseteo de BBDD");

        }

        try {
            // Any exception from linking is printed and ignored, so the save below still runs.
            user.linkIfExists();
        }catch(Exception ex){
            ex.printStackTrace();
        }

        // A failed save returns false with the cache and database left as they were.
        if(!user.save().isSuccess()){
            LogUtils.d("LoginUtils --> error al salvar el usuario");
            return false;
        }else{
            // Cache and database both get the id and password; the username goes only to the
            // cache.
            ControlGanaderoApplicationCache.getInstance().setCurrentUser(user.getUsername());
            ControlGanaderoApplicationCache.getInstance().setCurrentPassword(user.getPassword());
            ControlGanaderoApplicationCache.getInstance().setCurrentUserId(user.getOid());
            ControlGanaderoApplication.getInstance().getAppDatabase().setUserId(user.getOid());
            ControlGanaderoApplication.getInstance().getAppDatabase().setUserPasswordProtected(user.getPassword());

            return true;
        }



    }
    
    public static boolean isUserLogged() {
        Long currentUserId = ControlGanaderoApplicationCache.getInstance().getCurrentUserId();
        // Either a null id or the Long.MIN_VALUE marker means no user is logged in.
        if (currentUserId == null || currentUserId.longValue() == Long.MIN_VALUE)
            return false;
        return true;
    }

    public static void doLogOut(Context context){

        // Clearing the id first makes isUserLogged return false for the rest of the logout steps.
        ControlGanaderoApplicationCache.getInstance().setCurrentUserId(null);

        ControlGanaderoApplication.getInstance().getAppDatabase().resetPreservingLocalChanges();

        ControlGanaderoApplication.getInstance().getAppDatabase().clearLastSync();
        ControlGanaderoApplication.getInstance().getAppDatabase().clearLastSyncPartialSyncs();

        UserMeasures.destroy();
        UserMembershipProvider.flush();

        InventorySessionState.resetInventorySession(context);
        TempInventoryRegistry.cleanUp(context);
        
    }


    public static Long getCurrentUserId(){
        return ControlGanaderoApplicationCache.getInstance().getCurrentUserId();
    }
    
    public static void setCurrentUserId(Long userId){
    	ControlGanaderoApplicationCache.getInstance().setCurrentUserId(userId);
    }
    
    public static String getCurrentUserPasswordProtected(){
        // Reads the value stored by setCurrentPassword, the same one loginWithUser writes.
        return ControlGanaderoApplicationCache.getInstance().getCurrentPass();
    }

    public static void setCurrentUserPasswordProtected(String password){
        ControlGanaderoApplicationCache.getInstance().setCurrentPassword(password);
    }

}
