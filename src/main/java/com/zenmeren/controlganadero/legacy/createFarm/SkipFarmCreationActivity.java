/*
 * Shows a screen for a user who cannot yet enter the app, offering three actions: create a farm,
 * log out, or open more information. Each time the screen resumes, it checks whether the logged-in
 * user is now linked to the current farm. If so, it opens the drawer screen, passes on the
 * notification data from the intent that launched it, and closes itself. Because this check runs
 * in onResume rather than in a result callback, it also catches the return from farm creation.
 */
package com.zenmeren.controlganadero.legacy.createFarm;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.zenmeren.controlganadero.R;
import com.zenmeren.controlganadero.legacy.access.info.MoreInfoActivity;
import com.zenmeren.controlganadero.legacy.bases.CGLayoutResource;
import com.zenmeren.controlganadero.legacy.bases.CGanaderoBaseActivity;
import com.zenmeren.controlganadero.legacy.main.DrawerActivity;
import com.zenmeren.controlganadero.legacy.model.FincaTable;
import com.zenmeren.controlganadero.legacy.model.TrabajadorFincaTable;
import com.zenmeren.controlganadero.legacy.notification.AppNotification;
import com.zenmeren.controlganadero.legacy.utils.DialogUtils;
import com.zenmeren.controlganadero.legacy.utils.LoginUtils;

@CGLayoutResource(resourceId = R.layout.activity_farm_access)
public class SkipFarmCreationActivity extends CGanaderoBaseActivity {

    private Button mButtonCreateFarm;
    private TextView mButtonLogOut;
    private TextView mButtonMoreInfo;

    /**
     * Passed to CreateFarmActivity.start. No onActivityResult is defined here, so the outcome of
     * farm creation is noticed only by the check in onResume.
     */
    private static final Integer REQ_CODE_FARM_CREATION = 0;


    public static void start(Context context){
        Intent intent = new Intent(context, SkipFarmCreationActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Must run before initButtons, because the listeners are attached to the view fields it
        // fills.
        initComponents();
        initButtons();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The user gets access by either of two routes: a worker record for the current farm, or
        // at least one entry from the farm table's user lookup for the logged-in id. An empty
        // lookup and no worker record keep the user on this screen.
        if(TrabajadorFincaTable.getCurrentUserAsWorkerForCurrentFarm()!=null || FincaTable.getCurrent().findUser(LoginUtils.getCurrentUserId()).size()>0){
            //El usuario es trabajador de una finca y puede acceder a la app
            Intent intent = new Intent(getContext(), DrawerActivity.class);
            // Moves the notification held by this screen's launch intent onto the drawer intent,
            // so it is not lost in the hand-off.
            new AppNotification(getIntent()).fillIntent(intent);
            startActivity(intent);
            // Closing here keeps Back on the drawer from returning to this screen.
            finish();
        }
    }

    @Override
    public boolean activityCanManageNotification() {
        // Reporting false leaves notification handling to the drawer, which receives the
        // notification data in onResume.
        return false;
    }

    private void initButtons() {
        mButtonCreateFarm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CreateFarmActivity.start(SkipFarmCreationActivity.this, REQ_CODE_FARM_CREATION);
            }
        });
        mButtonLogOut.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                DialogUtils.showLogOffDialog(getContext());
            }
        });
        mButtonMoreInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MoreInfoActivity.start(getContext());
            }
        });
    }

    private void initComponents() {
        mButtonCreateFarm = findViewById(R.id.farm_access_button_create_farm);
        mButtonMoreInfo = findViewById(R.id.farm_access_button_text_more_info);
        mButtonLogOut = findViewById(R.id.farm_access_button_log_out);
    }

}
