/*
 * Opens an information screen whose layout and toolbar (back arrow, translated title) are set only
 * by annotations, with a static helper to launch it.
 */
package com.zenmeren.controlganadero.workers.addWorker.moreInfo;

import android.content.Context;
import android.content.Intent;

import com.zenmeren.controlganadero.R;
import com.zenmeren.controlganadero.bases.CGLayoutResource;
import com.zenmeren.controlganadero.bases.CGToolbarMenuResource;
import com.zenmeren.controlganadero.bases.CGanaderoToolbarBaseActivity;

@CGLayoutResource(resourceId = R.layout.activity_user_type_info)
@CGToolbarMenuResource(backButton = CGToolbarMenuResource.BackButton.ARROW, titleTranslation = R.string.TR_MAS_INFORMACION)
public class UserTypeInfoActivity extends CGanaderoToolbarBaseActivity {
    /**
     * Uses an explicit intent with no extras, so callers pass no data to the screen.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, UserTypeInfoActivity.class);
        context.startActivity(intent);
    }
}
