/*
 * Offers, after a farm is set up, to add a worker or to skip that step. Both buttons close the
 * screen through onBackPressed. The add button first starts WorkerFormActivity with request code 0
 * and then closes at once. The worker form therefore replaces this screen, and no result from it
 * comes back here.
 */
package com.zenmeren.controlganadero.createFarm.inviteUsersToFarm;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.zenmeren.controlganadero.R;
import com.zenmeren.controlganadero.bases.CGLayoutResource;
import com.zenmeren.controlganadero.bases.CGanaderoBaseActivity;
import com.zenmeren.controlganadero.workers.addWorker.WorkerFormActivity;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

@CGLayoutResource(resourceId = R.layout.activity_farm_workers_linking)
public class FarmWorkersLinkingActivity extends CGanaderoBaseActivity {

    private FloatingActionButton mButtonAddWorker;
    private TextView mButtonSkip;

    public static void start(Context context) {
        context.startActivity(new Intent(context, FarmWorkersLinkingActivity.class));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initComponents();
        initButtons();
    }

    private void initButtons() {
        this.mButtonSkip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Skipping just closes the screen, as the system back action does.
                onBackPressed();
            }
        });
        this.mButtonAddWorker.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                WorkerFormActivity.start(FarmWorkersLinkingActivity.this, 0);
                // Called straight after starting the form, so this screen is gone while the form
                // is open.
                onBackPressed();
            }
        });
    }

    /**
     * Must run before initButtons, which sets listeners on these fields.
     */
    private void initComponents() {
        this.mButtonAddWorker = findViewById(R.id.workers_linking_fab_add_worker);
        this.mButtonSkip = findViewById(R.id.workers_linking_button_skip);
    }
}
