/*
 * Shows the selected farm on a tab. onCreateView looks up the views and wires the edit and reports
 * buttons once, and onResume rebuilds the farm card and the label/value rows every time the
 * fragment returns. Both the edit click and the rows read FincaTable.getSelectedFarm() at that
 * moment rather than a cached farm. initFarm shows the edit button only when a farm is selected
 * and the current user owns it.
 */
package com.zenmeren.controlganadero.legacy.main.farm;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.zenmeren.commons.i18n.I18nUtils;
import com.zenmeren.controlganadero.R;
import com.zenmeren.controlganadero.legacy.bases.CGLayoutResource;
import com.zenmeren.controlganadero.legacy.bases.CGanaderoBaseFragment;
import com.zenmeren.controlganadero.legacy.createFarm.CreateFarmActivity;
import com.zenmeren.controlganadero.legacy.custom.CGFarm;
import com.zenmeren.controlganadero.legacy.custom.PairView;
import com.zenmeren.controlganadero.legacy.model.AnimalTable;
import com.zenmeren.controlganadero.legacy.model.Finca;
import com.zenmeren.controlganadero.legacy.model.FincaTable;
import com.zenmeren.controlganadero.legacy.reports.GenerateReportActivity;

/**
 * Farm tab of the home screen: the selected farm's picture, name and data, and the farm jobs
 * offered from here, editing the farm (owners only) and the reports.
 */
@CGLayoutResource(resourceId = R.layout.fragment_farm)
public class FarmFragment extends CGanaderoBaseFragment {

    /**
     * Request code for the edit screen; the screen refreshes after editing because returning to
     * the fragment runs onResume, which reruns initFarm.
     */
    private static final int REQ_CODE_EDIT_FARM = 0;

    private CGFarm mFarm;
    private ViewGroup mContainerData;
    private Button mButtonEdit;
    private Button mButtonReports;

    /**
     * The arguments bundle is empty; the fragment takes all its data from the selected farm at
     * resume time.
     */
    public static FarmFragment newInstance() {
        Bundle args = new Bundle();
        FarmFragment result = new FarmFragment();
        result.setArguments(args);
        return result;
    }

    @Override
    public void onCreateView(Bundle savedInstanceState) {
        super.onCreateView(savedInstanceState);

        // initComponents must run first, because initButtons dereferences the buttons it assigns.
        initComponents();
        initButtons();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The farm may have been edited or switched while another screen was open.
        initFarm();
    }

    private void initComponents() {
        mFarm = findViewById(R.id.farm_fragment_farm);
        mContainerData = findViewById(R.id.container_fragment_farm_data);
        mButtonEdit = findViewById(R.id.farm_fragment_button_edit);
        mButtonReports = findViewById(R.id.farm_fragment_button_reports);
    }

    private void initButtons() {
        mButtonEdit.setText(I18nUtils.getTranslatedResource(R.string.TR_EDITE_SU_FINCA));
        mButtonEdit.setOnClickListener(v -> {
            // The farm is looked up at click time, so a click with no selected farm does nothing.
            Finca finca = FincaTable.getSelectedFarm();
            if (finca != null) {
                CreateFarmActivity.start(this, finca.getOid(), REQ_CODE_EDIT_FARM);
            }
        });
        mButtonReports.setText(I18nUtils.getTranslatedResource(R.string.TR_INFORMES));
        mButtonReports.setOnClickListener(v -> GenerateReportActivity.start(getContext()));
    }

    private void initFarm() {
        // Clearing first keeps repeated resumes from stacking duplicate rows; with no farm the
        // container stays empty.
        mContainerData.removeAllViews();
        Finca finca = FincaTable.getSelectedFarm();
        if (finca == null) {
            mButtonEdit.setVisibility(View.GONE);
            return;
        }
        mFarm.setFarm(finca);
        mButtonEdit.setVisibility(finca.isCurrentUserOwner() ? View.VISIBLE : View.GONE);

        // The area unit name is appended to both area values, e.g. total 12.5 with unit "ha" gives
        // "12.5 ha"; a null area passes null to the row.
        String unidad = finca.getArea().getNombre();
        addProperty(R.string.TR_PROPOSITO, finca.getPropositoFinca().getNombre());
        addProperty(R.string.TR_TOTAL, finca.getAreaTotal() != null ? String.format("%s %s", finca.getAreaTotal(), unidad) : null);
        addProperty(R.string.TR_AREA_GANADERIA, finca.getAreaGanaderia() != null ? String.format("%s %s", finca.getAreaGanaderia(), unidad) : null);
        // Formatted with the default locale to three decimals, e.g. 1.23456 becomes "1.235", or
        // "1,235" where the comma is the decimal mark.
        addProperty(R.string.TR_CAPACIDAD_CARGA, String.format("%.3f", finca.getCapacidadCargaCalculated()));
        // The animal count of the current farm is inserted into the translated units placeholder.
        addProperty(R.string.TR_TOTAL_ANIMALES, String.format(I18nUtils.getTranslatedResourceForFormat(R.string.TR_UNIDADES_PLACEHOLDER), AnimalTable.getCurrent().countFromCurrentFarm()));
        addProperty(R.string.TR_TRABAJADORES, String.valueOf(finca.getWorkers().size()));
        addProperty(R.string.TR_DIRECCION, finca.getDireccion());
        addProperty(R.string.TR_TELEFONO, finca.getTelefono());
    }

    /**
     * Rows are appended in call order, so the order of the addProperty calls in initFarm is the
     * display order.
     */
    private void addProperty(int key, String value) {
        mContainerData.addView(new PairView(mContainerData.getContext(), I18nUtils.getTranslatedResource(key), value));
    }
}
