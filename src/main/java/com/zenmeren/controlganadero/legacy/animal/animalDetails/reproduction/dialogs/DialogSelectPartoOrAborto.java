/*
 * Shows a dialog that asks whether a pregnancy of the given animal ended in an abortion or in a
 * birth. Tapping either option opens the matching form for that same animal, and a tap on any of
 * the three options then dismisses the dialog.
 */
package com.zenmeren.controlganadero.legacy.animal.animalDetails.reproduction.dialogs;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;

import com.zenmeren.controlganadero.R;
import com.zenmeren.controlganadero.legacy.animal.animalDetails.reproduction.forms.AbortoFormActivity;
import com.zenmeren.controlganadero.legacy.animal.createAnimal.CreateAnimalActivity;
import com.zenmeren.controlganadero.legacy.bases.CGLayoutResource;
import com.zenmeren.controlganadero.legacy.bases.CGanaderoBaseDialog;
import com.zenmeren.controlganadero.legacy.model.Animal;

@CGLayoutResource(resourceId = R.layout.dialog_select_parto_or_aborto)
public class DialogSelectPartoOrAborto extends CGanaderoBaseDialog implements View.OnClickListener {


    /**
     * Handed as is to whichever form the user picks.
     */
    private Animal mAnimal;

    public DialogSelectPartoOrAborto(Context ctx, Animal animal){
        super(ctx);
        this.mAnimal = animal;
    }

    @Override
    protected void initConfiguration() {
        super.initConfiguration();
        // getWindow can return null, so the keyboard is hidden only when a window exists.
        if(getWindow() != null){
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        findViewById(R.id.tv_dialog_selected_aborto).setOnClickListener(this);
        findViewById(R.id.tv_dialog_selected_parto).setOnClickListener(this);
        findViewById(R.id.tv_dialog_selected_cancel).setOnClickListener(this);

    }

    @Override
    public void onClick(View v) {
        // The cancel option has no case of its own and just reaches the dismiss below, as the
        // other two options also do after they start their form.
        switch (v.getId()) {
            case R.id.tv_dialog_selected_aborto:
                AbortoFormActivity.start(getContext(), mAnimal);
                break;

            case R.id.tv_dialog_selected_parto:
                CreateAnimalActivity.startForParto(getContext(), mAnimal);
                break;
        }
        dismiss();
    }
}
