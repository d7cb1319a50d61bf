/*
 * Lets the user choose, for one animal, between recording a birth and recording an abortion, then
 * closes. The parto option opens CreateAnimalActivity in its birth mode and the aborto option
 * opens AbortoFormActivity, both with the animal given to the constructor. The cancel option only
 * closes the dialog.
 */
package com.zenmeren.controlganadero.animal.animalDetails.reproduction.dialogs;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;

import com.zenmeren.controlganadero.R;
import com.zenmeren.controlganadero.animal.animalDetails.reproduction.forms.AbortoFormActivity;
import com.zenmeren.controlganadero.animal.createAnimal.CreateAnimalActivity;
import com.zenmeren.controlganadero.bases.CGLayoutResource;
import com.zenmeren.controlganadero.bases.CGanaderoBaseDialog;
import com.zenmeren.controlganadero.model.Animal;

@CGLayoutResource(resourceId = R.layout.dialog_select_parto_or_aborto)
public class DialogSelectPartoOrAborto extends CGanaderoBaseDialog implements View.OnClickListener {

    /**
     * The animal passed on to whichever form is opened; it may be whatever the caller gave,
     * including null.
     */
    private Animal mAnimal;

    public DialogSelectPartoOrAborto(Context context, Animal animal) {
        super(context);
        mAnimal = animal;
    }

    @Override
    protected void initConfiguration() {
        super.initConfiguration();
        // getWindow can return null when the dialog has no window yet, so the keyboard-hiding mode
        // is set only when a window exists.
        if (getWindow() != null) {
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
        switch (v.getId()) {
            case R.id.tv_dialog_selected_parto:
                CreateAnimalActivity.startForParto(getContext(), mAnimal);
                break;
            case R.id.tv_dialog_selected_aborto:
                AbortoFormActivity.start(getContext(), mAnimal);
                break;
        }
        // Runs after every click, including cancel and any unmatched id, so the dialog always
        // closes once a form has been started.
        dismiss();
    }

}
