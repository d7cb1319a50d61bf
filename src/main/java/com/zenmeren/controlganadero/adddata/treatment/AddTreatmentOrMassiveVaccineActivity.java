/*
 * Offers a choice between registering a massive treatment and a massive vaccine, then opens the
 * matching veterinary-data creation screen in its massive mode. The layout and toolbar are
 * declared through the class annotations, and this class itself only routes clicks by view id.
 */
package com.zenmeren.controlganadero.adddata.treatment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;

import com.zenmeren.controlganadero.R;
import com.zenmeren.controlganadero.animal.animalDetails.veterinaryData.CreateVeterinaryDataTreatmentActivity;
import com.zenmeren.controlganadero.animal.animalDetails.veterinaryData.CreateVeterinaryDataVaccineActivity;
import com.zenmeren.controlganadero.bases.CGLayoutResource;
import com.zenmeren.controlganadero.bases.CGToolbarMenuResource;
import com.zenmeren.controlganadero.bases.CGanaderoToolbarBaseActivity;

/**
 * Activity to show the two buttons to pick one of: "Add massive vaccine" or "Add treatment"
 */
@CGLayoutResource(resourceId = R.layout.activity_add_treatment_or_massive_vaccine)
@CGToolbarMenuResource(backButton = CGToolbarMenuResource.BackButton.CROSS, titleTranslation = R.string.TR_SELECCIONE_UNA_OPCION)
public class AddTreatmentOrMassiveVaccineActivity extends CGanaderoToolbarBaseActivity implements View.OnClickListener{

    /**
     * The intent carries no extras, so there is nothing to read back in onCreate.
     */
    public static void start(@NonNull Context context) {
        Intent intent = new Intent(context, AddTreatmentOrMassiveVaccineActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    @Override
    public void onClick(View v) {
        // Dispatches on the clicked view's id. Any id other than the two option cards does
        // nothing. This activity is not finished, so it stays under the launched screen.
        switch (v.getId()) {
            case R.id.cv_add_treatment_massive:
                CreateVeterinaryDataTreatmentActivity.startForMassive(this);
                break;
            case R.id.cv_add_vaccine_massive:
                CreateVeterinaryDataVaccineActivity.startForMassive(this);
                break;
        }
    }
}
