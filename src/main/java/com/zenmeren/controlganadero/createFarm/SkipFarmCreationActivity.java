/*
 * Shows the screen offered to a user who has no farm yet. From it the user can create a farm, open
 * more information or log out. On every resume it checks whether the current user is now linked to
 * the current farm. The user counts as linked if they are a worker on it or the farm table finds
 * rows for their id. If so, it opens DrawerActivity, passes on notification data from its own
 * launching intent, and closes itself.
 */
package com.zenmeren.controlganadero.createFarm;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.zenmeren.controlganadero.R;
import com.zenmeren.controlganadero.access.info.MoreInfoActivity;
import com.zenmeren.controlganadero.bases.CGLayoutResource;
import com.zenmeren.controlganadero.bases.CGanaderoBaseActivity;
import com.zenmeren.controlganadero.main.DrawerActivity;
import com.zenmeren.controlganadero.model.FincaTable;
import com.zenmeren.controlganadero.model.TrabajadorFincaTable;
import com.zenmeren.controlganadero.notification.AppNotification;
import com.zenmeren.controlganadero.utils.DialogUtils;
import com.zenmeren.controlganadero.utils.LoginUtils;

/**
 * Activity donde se realiza la opción saltar creación de finca.
 */
@CGLayoutResource(resourceId = R.layout.activity_farm_access)
public class SkipFarmCreationActivity extends CGanaderoBaseActivity {

    /**
     * Request code passed to CreateFarmActivity when the create-farm button starts it.
     */
    private static final Integer REQ_CODE_FARM_CREATION = 0;
    private Button mButtonCreateFarm;
    private TextView mButtonMoreInfo;
    private TextView mButtonLogOut;

    /**
     * Returns false, so this screen reports that it does not manage notifications itself; onResume
     * passes notification data from its intent on to DrawerActivity instead.
     */
    @Override
    public boolean activityCanManageNotification() {
        return false;
    }

    public static void start(Context context) {
        context.startActivity(new Intent(context, SkipFarmCreationActivity.class));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Views must be looked up before initButtons attaches listeners to them.
        initComponents();
        initButtons();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The check runs on each resume, not only on create, so coming back from farm creation
        // with a farm now linked to the user moves straight on to the drawer.
        if (TrabajadorFincaTable.getCurrentUserAsWorkerForCurrentFarm() != null ||
                FincaTable.getCurrent().findUser(LoginUtils.getCurrentUserId()).size() > 0) {
            Intent intent = new Intent(getContext(), DrawerActivity.class);
            // Copies notification data from the intent that opened this screen into the drawer's
            // intent, so it is not lost by passing through here.
            new AppNotification(getIntent()).fillIntent(intent);
            startActivity(intent);
            // Finishing removes this screen, so pressing back in the drawer does not return to it.
            finish();
        }
    }

    private void initButtons() {
        this.mButtonCreateFarm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CreateFarmActivity.start(SkipFarmCreationActivity.this, REQ_CODE_FARM_CREATION);
            }
        });
        this.mButtonLogOut.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                DialogUtils.showLogOffDialog(getContext());
            }
        });
        this.mButtonMoreInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MoreInfoActivity.start(getContext());
            }
        });
    }

    /**
     * Looks up the three clickable views by id; initButtons relies on these fields being non-null.
     */
    private void initComponents() {
        this.mButtonCreateFarm = findViewById(R.id.farm_access_button_create_farm);
        this.mButtonMoreInfo = findViewById(R.id.farm_access_button_text_more_info);
        this.mButtonLogOut = findViewById(R.id.farm_access_button_log_out);
    }
}
