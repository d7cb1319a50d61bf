/*
 * Presents the pro-version advantages with a close button and a button that opens
 * PaymentWebActivity. On every resume the screen closes itself once the current user is pro, for
 * example when returning from a payment that upgraded the account.
 */
package com.zenmeren.controlganadero.legacy.premium;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.ImageView;

import com.zenmeren.controlganadero.R;
import com.zenmeren.controlganadero.legacy.bases.CGLayoutResource;
import com.zenmeren.controlganadero.legacy.bases.CGanaderoBaseActivity;
import com.zenmeren.controlganadero.legacy.model.UserTable;

/**
 * Shows the advantages of the pro version and allows navigate to payment.
 */
@CGLayoutResource(resourceId = R.layout.activity_premium_features)
public class PremiumAdvantagesActivity extends CGanaderoBaseActivity {
    // views
    private Button mButtonDownloadPro;
    private ImageView mButtonClose;

    public static void start(Context context) {
        Intent intent = new Intent(context, PremiumAdvantagesActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void onResume() {
        super.onResume();
        // When there is no current user, the screen stays open.
        if (UserTable.getCurrentUser() != null && UserTable.getCurrentUser().isUserPro()) {
            finish();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Views must be looked up before initButtons attaches click listeners to them.
        this.initComponents();
        this.initButtons();
    }

    // ========================================================================
    // INITIALIZATION
    // ========================================================================

    private void initButtons() {
        // close page
        mButtonClose.setOnClickListener(v -> finish());

        // open payment page
        mButtonDownloadPro.setOnClickListener(v -> PaymentWebActivity.start(this));
    }

    private void initComponents() {
        mButtonDownloadPro = findViewById(R.id.premium_features_button_download_pro);
        mButtonClose = findViewById(R.id.premium_features_button_close);
    }
}
