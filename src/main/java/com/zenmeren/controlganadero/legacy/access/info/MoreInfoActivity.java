/*
 * A screen with no logic of its own. Its layout and its arrow-back toolbar, titled with the
 * more-information translation, are declared through annotations, and the static start helper
 * opens it from any Context.
 */
package com.zenmeren.controlganadero.legacy.access.info;

import android.content.Context;
import android.content.Intent;

import com.zenmeren.controlganadero.R;
import com.zenmeren.controlganadero.legacy.bases.CGLayoutResource;
import com.zenmeren.controlganadero.legacy.bases.CGToolbarMenuResource;
import com.zenmeren.controlganadero.legacy.bases.CGanaderoToolbarBaseActivity;

@CGLayoutResource(resourceId = R.layout.activity_identification_more_info)
@CGToolbarMenuResource(backButton = CGToolbarMenuResource.BackButton.ARROW, titleTranslation = R.string.TR_MAS_INFORMACION)
public class MoreInfoActivity extends CGanaderoToolbarBaseActivity {

    public static void start(Context context) {
        Intent intent = new Intent(context, MoreInfoActivity.class);
        context.startActivity(intent);
    }
}
