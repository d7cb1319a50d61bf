/*
 * An informational screen with no logic of its own: its layout, back-arrow toolbar and translated
 * title are declared only through the annotations on the class.
 */
package com.zenmeren.controlganadero.legacy.workers.addWorker.moreInfo;

import android.content.Context;
import android.content.Intent;

import com.zenmeren.controlganadero.R;
import com.zenmeren.controlganadero.legacy.bases.CGLayoutResource;
import com.zenmeren.controlganadero.legacy.bases.CGToolbarMenuResource;
import com.zenmeren.controlganadero.legacy.bases.CGanaderoToolbarBaseActivity;

@CGLayoutResource(resourceId = R.layout.activity_user_type_info)
@CGToolbarMenuResource(backButton = CGToolbarMenuResource.BackButton.ARROW, titleTranslation = R.string.TR_MAS_INFORMACION)
public class UserTypeInfoActivity extends CGanaderoToolbarBaseActivity {
    /**
     * Launches the screen with a bare explicit Intent carrying no extras, so the screen needs
     * nothing from the caller.
     */
    public static void start(Context caller){
        caller.startActivity(new Intent(caller, UserTypeInfoActivity.class));
    }
}
