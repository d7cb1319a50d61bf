/*
 * Screen that shows the data-entry options as a grid of cards and opens the matching screen or
 * external link when one is tapped. The base activity applies the layout and toolbar named in the
 * class annotations. onCreate wires the RecyclerView, and onResume installs the adapter on first
 * use and reloads its entries. Taps travel from ItemLoadDataView through LoadDataAdapter to
 * selectedItemData, which switches on the entry id.
 */
package com.zenmeren.controlganadero.legacy.adddata.loaddata;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.RecyclerView;

import com.zenmeren.controlganadero.R;
import com.zenmeren.controlganadero.legacy.adddata.buycattle.BuyCattleActivity;
import com.zenmeren.controlganadero.legacy.adddata.loaddata.adapters.LoadDataAdapter;
import com.zenmeren.controlganadero.legacy.adddata.mastitis.MastitisProductionActivity;
import com.zenmeren.controlganadero.legacy.adddata.meat.AddMeatProductionActivity;
import com.zenmeren.controlganadero.legacy.adddata.milk.AddMilkProductionActivity;
import com.zenmeren.controlganadero.legacy.adddata.milk.SaleMilkProductionActivity;
import com.zenmeren.controlganadero.legacy.adddata.milkmasive.AddMassiveMilkProductionActivity;
import com.zenmeren.controlganadero.legacy.adddata.salescattle.SalesCattleActivity;
import com.zenmeren.controlganadero.legacy.adddata.treatment.AddTreatmentOrMassiveVaccineActivity;
import com.zenmeren.controlganadero.legacy.bases.CGLayoutResource;
import com.zenmeren.controlganadero.legacy.bases.CGToolbarMenuResource;
import com.zenmeren.controlganadero.legacy.bases.CGanaderoToolbarBaseActivity;
import com.zenmeren.controlganadero.legacy.model.AppInfo;
import com.zenmeren.controlganadero.legacy.model.AppInfoTable;
import com.zenmeren.controlganadero.legacy.utils.LaunchUtils;

@CGLayoutResource(resourceId = R.layout.activity_load_data)
@CGToolbarMenuResource(backButton = CGToolbarMenuResource.BackButton.CROSS, titleTranslation = R.string.TR_CARGAR_DATOS)
public class LoadDataActivity extends CGanaderoToolbarBaseActivity implements ItemLoadDataListener {

    private RecyclerView mRecyclerView;
    private LoadDataAdapter mAdapter;

    public static void start(Context context) {
        context.startActivity(new Intent(context, LoadDataActivity.class));
    }

    /** Component initialize **/
    private void initComponents() {
        mRecyclerView = findViewById(R.id.rv_load_data);
        mRecyclerView.setHasFixedSize(true);
        // mAdapter is still null on first creation, so no adapter is attached here.
        // refreshAdapter, called from onResume, then finds none and installs one.
        mRecyclerView.setAdapter(mAdapter);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initComponents();
    }

    @Override
    public void onResume() {
        super.onResume();

        refreshAdapter();
    }

    public void refreshAdapter() {

        // Reads the adapter back from the RecyclerView instead of relying on the field, so the
        // adapter is created and the listener set only once; later resumes reuse the same adapter.
        mAdapter = (LoadDataAdapter) mRecyclerView.getAdapter();
        if (mAdapter == null) {
            mAdapter = new LoadDataAdapter();
            // The adapter is attached before populateAdapter fills it. Registering this activity
            // as listener routes card taps back to selectedItemData.
            mRecyclerView.setAdapter(mAdapter);
            mAdapter.setItemLoadDataListener(this);
        }

        // Refrescamos
        mAdapter.populateAdapter();
    }

    @Override
    public void selectedItemData(int itemDataId) {

        // Ids come from ItemLoadDataBuilder. The switch has no default, so an id without a case
        // does nothing. Cases 1 to 7 and 11 open in-app screens through their start helpers, and
        // cases 8 to 10 open external links.
        switch (itemDataId) {
            case 1:
                // Producción de Lechera
                AddMilkProductionActivity.start(LoadDataActivity.this);
                break;
            case 2:
                // Registro Masivo
                AddMassiveMilkProductionActivity.start(LoadDataActivity.this);
                break;
            case 3:
                // Registro de produccion de carne
                AddMeatProductionActivity.start(LoadDataActivity.this);
                break;
            case 4:
                // Compra de ganado
                BuyCattleActivity.start(LoadDataActivity.this);
                break;
            case 5:
                // Venta de leche
                SaleMilkProductionActivity.start(LoadDataActivity.this);
                break;
            case 6:
                // Venta de ganado
                SalesCattleActivity.start(LoadDataActivity.this);
                break;
            case 7:
                // Arrastre de mastitis
                MastitisProductionActivity.start(LoadDataActivity.this);
                break;
            case 8:
                try {
                    // The link comes from the first AppInfo row. If the table is empty, get(0)
                    // throws and the catch swallows it, and any exception from the launch is
                    // ignored too, so the tap simply has no effect.
                    AppInfo mAppInfo = AppInfoTable.getCurrent().findAll().get(0);
                    LaunchUtils.launchExternalURL(LoadDataActivity.this, mAppInfo.getUrlSeguros());
                } catch (Exception e) {
                    // Se ignora
                }

                break;
            case 9:
                try {
                    AppInfo mAppInfo;
                    // Same lookup and silent failure as case 8, opening the credit-request URL.
                    mAppInfo = AppInfoTable.getCurrent().findAll().get(0);
                    LaunchUtils.launchExternalURL(LoadDataActivity.this, mAppInfo.getUrlSolicitudCredito());
                } catch (Exception e) {
                    // Se ignora
                }

                break;
            case 10:
                try {
                    AppInfo mAppInfo;
                    // Same lookup as case 8, opening the veterinary chat URL.
                    mAppInfo = AppInfoTable.getCurrent().findAll().get(0);
                    LaunchUtils.launchExternalURL(LoadDataActivity.this, mAppInfo.getUrlChatVeterinario());
                } catch (Exception e) {
                    // Se ignora
                }

                break;
            case 11:
                AddTreatmentOrMassiveVaccineActivity.start(LoadDataActivity.this);
                break;
        }
    }
}
