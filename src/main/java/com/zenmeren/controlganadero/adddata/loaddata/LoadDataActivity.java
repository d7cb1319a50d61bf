/*
 * Shows the load-data menu as a list of option cards and opens the screen or external link
 * matching the tapped option. onCreate finds the RecyclerView. onResume creates the adapter on
 * first use, registers this activity as its listener and refills the option list. A tap travels
 * from ItemLoadDataView through LoadDataAdapter.selectedOption to selectedItemData, which switches
 * on the option id.
 */
package com.zenmeren.controlganadero.adddata.loaddata;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.RecyclerView;

import com.zenmeren.controlganadero.R;
import com.zenmeren.controlganadero.adddata.buycattle.BuyCattleActivity;
import com.zenmeren.controlganadero.adddata.loaddata.adapters.LoadDataAdapter;
import com.zenmeren.controlganadero.adddata.mastitis.MastitisProductionActivity;
import com.zenmeren.controlganadero.adddata.meat.AddMeatProductionActivity;
import com.zenmeren.controlganadero.adddata.milk.AddMilkProductionActivity;
import com.zenmeren.controlganadero.adddata.milk.SaleMilkProductionActivity;
import com.zenmeren.controlganadero.adddata.milkmasive.AddMassiveMilkProductionActivity;
import com.zenmeren.controlganadero.adddata.salescattle.SalesCattleActivity;
import com.zenmeren.controlganadero.adddata.treatment.AddTreatmentOrMassiveVaccineActivity;
import com.zenmeren.controlganadero.bases.CGLayoutResource;
import com.zenmeren.controlganadero.bases.CGToolbarMenuResource;
import com.zenmeren.controlganadero.bases.CGanaderoToolbarBaseActivity;
import com.zenmeren.controlganadero.model.AppInfoTable;
import com.zenmeren.controlganadero.utils.LaunchUtils;

@CGLayoutResource(resourceId = R.layout.activity_load_data)
@CGToolbarMenuResource(
        backButton = CGToolbarMenuResource.BackButton.CROSS,
        titleTranslation = R.string.TR_CARGAR_DATOS
)
public class LoadDataActivity extends CGanaderoToolbarBaseActivity implements ItemLoadDataListener {

    private RecyclerView mRecyclerView;
    private LoadDataAdapter mAdapter;

    /**
     * Starts the screen with a plain intent that carries no extras.
     */
    public static void start(Context context) {
        Intent starter = new Intent(context, LoadDataActivity.class);
        context.startActivity(starter);
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initComponents();
    }

    private void initComponents() {
        mRecyclerView = findViewById(R.id.rv_load_data);
        mRecyclerView.setHasFixedSize(true);
        // On a fresh instance mAdapter is still null here, so the adapter is actually attached
        // later by refreshAdapter during onResume.
        mRecyclerView.setAdapter(mAdapter);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refreshing here rebuilds the option list each time the screen returns to the foreground,
        // not only when it is created.
        refreshAdapter();
    }

    /**
     * Reuses the adapter already attached to the RecyclerView. Only when none is attached does it
     * create one and register this activity as its listener, so repeated resumes never stack
     * adapters or listeners.
     */
    public void refreshAdapter() {
        mAdapter = (LoadDataAdapter) mRecyclerView.getAdapter();
        if (mAdapter == null) {
            mAdapter = new LoadDataAdapter();
            mRecyclerView.setAdapter(mAdapter);
            mAdapter.setItemLoadDataListener(this);
        }
        mAdapter.populateAdapter();
    }

    @Override
    public void selectedItemData(int idItem) {
        // Ids come from ItemLoadDataBuilder; an id without a case does nothing.
        switch (idItem) {
            case 1:
                AddMilkProductionActivity.start(this);
                break;
            case 2:
                AddMassiveMilkProductionActivity.start(this);
                break;
            case 3:
                AddMeatProductionActivity.start(this);
                break;
            case 4:
                BuyCattleActivity.start(this);
                break;
            case 5:
                SaleMilkProductionActivity.start(this);
                break;
            case 6:
                SalesCattleActivity.start(this);
                break;
            case 7:
                MastitisProductionActivity.start(this);
                break;
            case 8:
                // The link is read from the first AppInfoTable row; if the table is empty, get(0)
                // throws and the tap is silently ignored. Any other exception from the lookup or
                // the launch is ignored the same way.
                try {
                    LaunchUtils.launchExternalURL(this, AppInfoTable.getCurrent().findAll().get(0).getUrlSeguros());
                } catch (Exception e) {
                    // ignored
                }
                break;
            case 9:
                // Same first-row lookup and silent fallback as case 8, using the credit-request
                // URL field.
                try {
                    LaunchUtils.launchExternalURL(this, AppInfoTable.getCurrent().findAll().get(0).getUrlSolicitudCredito());
                } catch (Exception e) {
                    // ignored
                }
                break;
            case 10:
                // Same first-row lookup and silent fallback as case 8, using the veterinary-chat
                // URL field.
                try {
                    LaunchUtils.launchExternalURL(this, AppInfoTable.getCurrent().findAll().get(0).getUrlChatVeterinario());
                } catch (Exception e) {
                    // ignored
                }
                break;
            case 11:
                AddTreatmentOrMassiveVaccineActivity.start(this);
                break;
        }
    }
}
