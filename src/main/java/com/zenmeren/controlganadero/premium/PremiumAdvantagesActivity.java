/*
 * Upsell screen with a close control and a button that opens PaymentWebActivity. Each time the
 * screen resumes, it finishes if the current user is already pro, so it also closes on returning
 * from the payment screen once the user has become pro.
 */
package com.zenmeren.controlganadero.premium;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.ImageView;

import com.zenmeren.controlganadero.R;
import com.zenmeren.controlganadero.bases.CGLayoutResource;
import com.zenmeren.controlganadero.bases.CGanaderoBaseActivity;
import com.zenmeren.controlganadero.model.UserTable;

/**
 * Premium advantages screen
 */
@CGLayoutResource(resourceId = R.layout.activity_premium_features)
public class PremiumAdvantagesActivity extends CGanaderoBaseActivity {

    private Button mButtonDownloadPro;
    private ImageView mButtonClose;

    @Override
    public void onResume() {
        super.onResume();
        // The check sits in onResume rather than onCreate so that it runs again whenever this
        // screen returns to the front.
        boolean isPro = UserTable.getCurrentUser().isUserPro();
        if (isPro) {
            finish();
        }
    }

    public static void start(Context context) {
        context.startActivity(new Intent(context, PremiumAdvantagesActivity.class));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The views must be found before initButtons attaches listeners to them.
        initComponents();
        initButtons();
    }

    /**
     * Initialization of buttons in the view.
     */
    private void initButtons() {
        mButtonClose.setOnClickListener(view -> finish());
        mButtonDownloadPro.setOnClickListener(view -> PaymentWebActivity.start(PremiumAdvantagesActivity.this));
    }

    /**
     * Initialization of components in the view.
     */
    private void initComponents() {
        mButtonDownloadPro = (Button) findViewById(R.id.premium_features_button_download_pro);
        mButtonClose = (ImageView) findViewById(R.id.premium_features_button_close);
    }

}
