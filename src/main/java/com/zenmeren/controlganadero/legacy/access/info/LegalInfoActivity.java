/*
 * Shows the terms-and-conditions text from the stored app info, rendered from HTML in a single
 * text view. The layout and the toolbar (a cross back button and the terms title) are declared by
 * annotations, not set in code. onCreate binds the view before it fills it.
 */
package com.zenmeren.controlganadero.legacy.access.info;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.widget.TextView;

import com.zenmeren.commons.utils.StringUtils;
import com.zenmeren.controlganadero.R;
import com.zenmeren.controlganadero.legacy.bases.CGLayoutResource;
import com.zenmeren.controlganadero.legacy.bases.CGToolbarMenuResource;
import com.zenmeren.controlganadero.legacy.bases.CGanaderoToolbarBaseActivity;
import com.zenmeren.controlganadero.legacy.model.AppInfo;
import com.zenmeren.controlganadero.legacy.model.AppInfoTable;

@CGLayoutResource(resourceId = R.layout.activity_legal_info)
@CGToolbarMenuResource(backButton = CGToolbarMenuResource.BackButton.CROSS, titleTranslation = R.string.TR_TERMINOS_Y_CONDICIONES_DE_USO)
public class LegalInfoActivity extends CGanaderoToolbarBaseActivity {

    /**
     * Set only in initComponents; initData writes to it, so it must be bound first.
     */
    private TextView mTextLegalInfo;


    public static void start(Context context) {
        Intent intent = new Intent(context, LegalInfoActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The order matters: initData calls setText on mTextLegalInfo, which is still null until
        // initComponents has run.
        initComponents();
        initData();
    }

    private void initData(){
        AppInfo info = AppInfoTable.getCurrentAppInfo();
        // With no current app info, the text view keeps whatever text the layout gives it.
        if(info != null){
            // The terms string goes through getStringNullSafe before Html.fromHtml turns its
            // markup into styled text.
            mTextLegalInfo.setText(Html.fromHtml(StringUtils.getStringNullSafe(info.getTerminosYCondiciones())));
        }
    }

    private void initComponents(){
        mTextLegalInfo = findViewById(R.id.legal_info_text_legal_info);
    }
}
