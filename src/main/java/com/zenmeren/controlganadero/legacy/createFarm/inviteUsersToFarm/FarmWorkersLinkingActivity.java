/*
 * A screen with a skip link and a floating add-worker button, and both leave it. Skip simply
 * behaves like Back. The add button opens the worker form and then closes this screen. The views
 * are looked up in initComponents before the listeners are attached in initButtons.
 */
package com.zenmeren.controlganadero.legacy.createFarm.inviteUsersToFarm;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.zenmeren.controlganadero.R;
import com.zenmeren.controlganadero.legacy.bases.CGLayoutResource;
import com.zenmeren.controlganadero.legacy.bases.CGanaderoBaseActivity;
import com.zenmeren.controlganadero.legacy.workers.addWorker.WorkerFormActivity;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

@CGLayoutResource(resourceId = R.layout.activity_farm_workers_linking)
public class FarmWorkersLinkingActivity extends CGanaderoBaseActivity {

    private TextView mButtonSkip;
    private FloatingActionButton mButtonAddWorker;

    public static void start(Context context) {
        Intent intent = new Intent(context, FarmWorkersLinkingActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        initComponents();
        initButtons();
    }

    private void initButtons() {
        mButtonSkip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        mButtonAddWorker.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The form is started before this screen closes, so leaving the form does not come
                // back here. The 0 passed along is the same value each time, regardless of input.
                WorkerFormActivity.start(FarmWorkersLinkingActivity.this, 0);
                onBackPressed();
            }
        });
    }

    private void initComponents() {
        mButtonAddWorker = findViewById(R.id.workers_linking_fab_add_worker);
        mButtonSkip = findViewById(R.id.workers_linking_button_skip);
    }

}
