/*
 * Shows a screen with a cross as its back button and a "choose an option" title, offering two
 * cards: one opens the massive treatment form and the other opens the massive vaccine form. The
 * layout and toolbar settings come from the class annotations, and onClick picks the form to open
 * from the clicked view's id.
 */
package com.zenmeren.controlganadero.legacy.adddata.treatment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.zenmeren.controlganadero.R;
import com.zenmeren.controlganadero.legacy.animal.animalDetails.veterinaryData.CreateVeterinaryDataTreatmentActivity;
import com.zenmeren.controlganadero.legacy.animal.animalDetails.veterinaryData.CreateVeterinaryDataVaccineActivity;
import com.zenmeren.controlganadero.legacy.bases.CGLayoutResource;
import com.zenmeren.controlganadero.legacy.bases.CGToolbarMenuResource;
import com.zenmeren.controlganadero.legacy.bases.CGanaderoToolbarBaseActivity;

@CGLayoutResource(resourceId = R.layout.activity_add_treatment_or_massive_vaccine)
@CGToolbarMenuResource(backButton = CGToolbarMenuResource.BackButton.CROSS, titleTranslation = R.string.TR_SELECCIONE_UNA_OPCION)
public class AddTreatmentOrMassiveVaccineActivity extends CGanaderoToolbarBaseActivity implements View.OnClickListener {
    /**
     * Opens this screen from any context without extras, so nothing is handed back to the caller.
     */
    public static void start(Context context) {
        context.startActivity(new Intent(context, AddTreatmentOrMassiveVaccineActivity.class));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onClick(View view) {
        // Only the two card ids open a form; any other id falls through and does nothing.
        switch (view.getId()) {
            case R.id.cv_add_treatment_massive:
                CreateVeterinaryDataTreatmentActivity.startForMassive(this);
                break;
            case R.id.cv_add_vaccine_massive:
                CreateVeterinaryDataVaccineActivity.startForMassive(this);
                break;
        }
    }
}
