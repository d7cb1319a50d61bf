/*
 * Shows the terms and conditions from the current AppInfo record as HTML-formatted text in a
 * single TextView. onCreate binds the view before loading the text, so initData can rely on
 * mTextLegalInfo being set.
 */
package com.zenmeren.controlganadero.access.info;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.widget.TextView;

import com.zenmeren.commons.utils.StringUtils;
import com.zenmeren.controlganadero.R;
import com.zenmeren.controlganadero.bases.CGLayoutResource;
import com.zenmeren.controlganadero.bases.CGToolbarMenuResource;
import com.zenmeren.controlganadero.bases.CGanaderoToolbarBaseActivity;
import com.zenmeren.controlganadero.model.AppInfo;
import com.zenmeren.controlganadero.model.AppInfoTable;

@CGLayoutResource(resourceId = R.layout.activity_legal_info)
@CGToolbarMenuResource(backButton = CGToolbarMenuResource.BackButton.CROSS, titleTranslation = R.string.TR_TERMINOS_Y_CONDICIONES_DE_USO)
public class LegalInfoActivity extends CGanaderoToolbarBaseActivity{

    private TextView mTextLegalInfo;

    public static void start(Context context){
        Intent starter = new Intent(context, LegalInfoActivity.class);
        context.startActivity(starter);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initComponents();
        initData();
    }

    private void initData() {
        // When no AppInfo is stored, the view keeps its layout text. A null terms field goes
        // through getStringNullSafe before Html.fromHtml parses it, so tags like <b> show as
        // styling rather than as literal text.
        AppInfo appInfo = AppInfoTable.getCurrentAppInfo();
        if(appInfo!=null){
            String text = StringUtils.getStringNullSafe(appInfo.getTerminosYCondiciones());
            mTextLegalInfo.setText(Html.fromHtml(text));
        }
    }

    private void initComponents() {
        mTextLegalInfo = (TextView)findViewById(R.id.legal_info_text_legal_info);
    }

}
