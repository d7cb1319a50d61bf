/*
 * Screen with no logic of its own: its annotations choose the layout, an arrow back button and the
 * translated title, and the base activity builds the screen from them.
 */
package com.zenmeren.controlganadero.access.info;

import android.content.Context;
import android.content.Intent;

import com.zenmeren.controlganadero.R;
import com.zenmeren.controlganadero.bases.CGLayoutResource;
import com.zenmeren.controlganadero.bases.CGToolbarMenuResource;
import com.zenmeren.controlganadero.bases.CGanaderoToolbarBaseActivity;

@CGLayoutResource(resourceId = R.layout.activity_identification_more_info)
@CGToolbarMenuResource(backButton = CGToolbarMenuResource.BackButton.ARROW, titleTranslation = R.string.TR_MAS_INFORMACION)
public class MoreInfoActivity extends CGanaderoToolbarBaseActivity{

    /**
     * Opens the screen from any Context.
     */
    public static void start(Context context){
        Intent starter = new Intent(context, MoreInfoActivity.class);
        context.startActivity(starter);
    }

}
