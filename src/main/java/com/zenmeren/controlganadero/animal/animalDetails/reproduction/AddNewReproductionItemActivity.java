/*
 * Menu of reproduction actions for one animal, which the intent names by its id. onCreate loads
 * that animal, shows its name and code, and builds a quick-birth dialog around a draft female
 * calf. The calf's mother is the animal and its father is the mother's possible father. onClick
 * routes each tile: birth shows the dialog, the others open the insemination, check, abortion or
 * task forms for the animal, and close finishes. The dialog's positive result saves the draft if
 * allowed and finishes, while result 1 opens the full animal form for a birth instead.
 */
package com.zenmeren.controlganadero.animal.animalDetails.reproduction;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.zenmeren.commons.i18n.I18nUtils;
import com.zenmeren.controlganadero.R;
import com.zenmeren.controlganadero.animal.animalDetails.reproduction.forms.AbortoFormActivity;
import com.zenmeren.controlganadero.animal.animalDetails.reproduction.forms.ChequeoFormActivity;
import com.zenmeren.controlganadero.animal.animalDetails.reproduction.forms.InseminationFormActivity;
import com.zenmeren.controlganadero.animal.createAnimal.CreateAnimalActivity;
import com.zenmeren.controlganadero.animal.createAnimalFast.CreateAnimalFastDialog;
import com.zenmeren.controlganadero.bases.CGLayoutResource;
import com.zenmeren.controlganadero.bases.CGanaderoBaseActivity;
import com.zenmeren.controlganadero.events.CreateEventTaskActivity;
import com.zenmeren.controlganadero.model.Animal;
import com.zenmeren.controlganadero.model.AnimalTable;
import com.zenmeren.controlganadero.model.FincaTable;
import com.zenmeren.controlganadero.model.UserTable;
import com.zenmeren.controlganadero.model.managers.AnimalManager;
import com.zenmeren.controlganadero.utils.DialogUtils;

@CGLayoutResource(resourceId = R.layout.activity_add_new_reproduction_item)
public class AddNewReproductionItemActivity extends CGanaderoBaseActivity implements View.OnClickListener {

    /**
     * Holds the selected animal's id as a long.
     */
    private static final String EXTRA_KEY_SELECTED_ANIMAL = "EXTRA_KEY_SELECTED_ANIMAL";

    private Animal mSelectedAnimal;
    private CreateAnimalFastDialog mDialogFastCreation;
    private Animal mFastCreationAnimal;

    /**
     * Started with plain startActivity, so no result goes back to the caller.
     */
    public static void start(Context context, long animalID) {
        Intent intent = new Intent(context, AddNewReproductionItemActivity.class);
        intent.putExtra(EXTRA_KEY_SELECTED_ANIMAL, animalID);

        Log.d("KESTREL", "AddNewReproductionItemActivity");
        Log.d("KESTREL", "AddNewReproductionItemActivity Animal " + animalID);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (getIntent().hasExtra(EXTRA_KEY_SELECTED_ANIMAL)) {
            long selectedAnimalId = getIntent().getLongExtra(EXTRA_KEY_SELECTED_ANIMAL, -1);
            mSelectedAnimal = AnimalTable.getById(selectedAnimalId);
        }

        if(mSelectedAnimal != null){
            ((TextView)findViewById(R.id.tv_new_reproduction_item_animal_name)).setText(mSelectedAnimal.getNombre());
            ((TextView)findViewById(R.id.tv_new_reproduction_item_animal_code)).setText(mSelectedAnimal.getCodigo());
        }

        initDialogFastAnimalCreation();
    }

    /**
     * initFastAnimalCreation must run first so the dialog is built around a draft; the dialog also
     * receives the mother's oid.
     */
    private void initDialogFastAnimalCreation(){
        initFastAnimalCreation();
        mDialogFastCreation = new CreateAnimalFastDialog(getContext(), mFastCreationAnimal, mSelectedAnimal.getOid());
        mDialogFastCreation.onResult(Dialog.BUTTON_POSITIVE, new Runnable() {
            @Override
            public void run() {
                // True only when inFinca is explicitly false; the draft starts with true, so this
                // holds only if the dialog changed it, and such an animal skips the creation-limit
                // check.
                boolean tieneMas = mFastCreationAnimal.getInFinca() != null && mFastCreationAnimal.getInFinca() == false;

                if (tieneMas || CreateAnimalActivity.canCreateAnimal()) {
                    mFastCreationAnimal.setFinca(FincaTable.getSelectedFarm());
                    // Saves the draft as a new animal, then starts a sync so it is sent on.
                    AnimalManager.getInstance().saveAnimal(mFastCreationAnimal, true);
                    launchManualSynchronization();
                    // A new draft replaces the saved one, so the field no longer points at an
                    // animal that is already stored.
                    initFastAnimalCreation();
                    AddNewReproductionItemActivity.this.finish();
                }else{
                    // When the limit is reached, pro users and other users see different messages.
                    if(UserTable.getCurrentUser().isUserPro()) {
                        DialogUtils.showDialog(AddNewReproductionItemActivity.this, I18nUtils.getTranslatedResource(R.string.TR_NO_PUEDES_CREAR_MAS_ANIMALES_PRO));
                    }else {
                        DialogUtils.showDialog(AddNewReproductionItemActivity.this, I18nUtils.getTranslatedResource(R.string.TR_NO_PUEDES_CREAR_MAS_ANIMALES));
                    }
                }
            }
        });
        // Result 1 hands the draft and its mother to the full creation form for a birth, then
        // closes this menu.
        mDialogFastCreation.onResult(1, new Runnable() {
            @Override
            public void run() {
                CreateAnimalActivity.startForParto(AddNewReproductionItemActivity.this, mFastCreationAnimal, mSelectedAnimal);
                AddNewReproductionItemActivity.this.finish();
            }
        });

    }

    /**
     * Each call makes a new draft through AnimalManager rather than resetting the old object.
     */
    private void initFastAnimalCreation() {
        mFastCreationAnimal = AnimalManager.getInstance().createAnimal();
        mFastCreationAnimal.setMacho(false);
        mFastCreationAnimal.setInFinca(true);
        mFastCreationAnimal.setMadre(mSelectedAnimal);
        if(mFastCreationAnimal.getMadre() != null){
            // The father is copied from the mother's possible father, and only when a mother is
            // set.
            mFastCreationAnimal.setPadre(mFastCreationAnimal.getMadre().getPosiblePadre());
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.img_new_reproduction_item_close:
                finish();
                break;

            case R.id.fl_new_reproduction_item_parto:
                Log.d("KESTREL", "fl_new_reproduction_item_parto");
                // The dialog was built once in onCreate and is refreshed on each tap before it is
                // shown.
                mDialogFastCreation.refreshData().show();
                break;

            case R.id.fl_new_reproduction_item_inseminacion:
                InseminationFormActivity.start(this, mSelectedAnimal);
                break;

            case R.id.fl_new_reproduction_item_chequeo:
                ChequeoFormActivity.start(this, mSelectedAnimal);
                break;

            case R.id.fl_new_reproduction_item_aborto:
                AbortoFormActivity.start(this, mSelectedAnimal);
                break;

            case R.id.fl_new_reproduction_item_tarea:
                CreateEventTaskActivity.start(this, mSelectedAnimal);
                break;
        }
    }
}
