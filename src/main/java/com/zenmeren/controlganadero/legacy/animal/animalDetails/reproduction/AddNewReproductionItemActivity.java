package com.zenmeren.controlganadero.legacy.animal.animalDetails.reproduction;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.zenmeren.commons.i18n.I18nUtils;
import com.zenmeren.controlganadero.R;
import com.zenmeren.controlganadero.legacy.animal.animalDetails.reproduction.forms.AbortoFormActivity;
import com.zenmeren.controlganadero.legacy.animal.animalDetails.reproduction.forms.ChequeoFormActivity;
import com.zenmeren.controlganadero.legacy.animal.animalDetails.reproduction.forms.InseminationFormActivity;
import com.zenmeren.controlganadero.legacy.animal.createAnimal.CreateAnimalActivity;
import com.zenmeren.controlganadero.legacy.animal.createAnimalFast.CreateAnimalFastDialog;
import com.zenmeren.controlganadero.legacy.bases.CGLayoutResource;
import com.zenmeren.controlganadero.legacy.bases.CGanaderoBaseActivity;
import com.zenmeren.controlganadero.legacy.events.CreateEventTaskActivity;
import com.zenmeren.controlganadero.legacy.model.Animal;
import com.zenmeren.controlganadero.legacy.model.AnimalTable;
import com.zenmeren.controlganadero.legacy.model.FincaTable;
import com.zenmeren.controlganadero.legacy.model.UserTable;
import com.zenmeren.controlganadero.legacy.model.managers.AnimalManager;
import com.zenmeren.controlganadero.legacy.utils.DialogUtils;
import com.zenmeren.controlganadero.wrapper.AnimalWrapper;

/**
 * Activity para dar de alta un nuevo evento reproductivo para un animal seleccionado.
 */
@CGLayoutResource(resourceId = R.layout.activity_add_new_reproduction_item)
public class AddNewReproductionItemActivity extends CGanaderoBaseActivity implements View.OnClickListener {

    private static final String EXTRA_KEY_SELECTED_ANIMAL = "EXTRA_KEY_SELECTED_ANIMAL";

    private Animal mSelectedAnimal;

    private CreateAnimalFastDialog mDialogFastCreation;
    private Animal mFastCreationAnimal;

    public static void start(final Context context, final long animalOid) {
        final Intent intent = new Intent(context, AddNewReproductionItemActivity.class);

        intent.putExtra(EXTRA_KEY_SELECTED_ANIMAL, animalOid);

        context.startActivity(intent);
    }

    public AddNewReproductionItemActivity() {
        super();
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (getIntent().hasExtra(EXTRA_KEY_SELECTED_ANIMAL)) {
            // The -1 default is never read because of the hasExtra check. Without the extra, the
            // animal stays null: name and code are not filled, and every form is launched with
            // null.
            mSelectedAnimal = AnimalTable.getById(getIntent().getLongExtra(EXTRA_KEY_SELECTED_ANIMAL, -1));
        }

        // si se nos ha mandado un animal ese es el bueno
        if (mSelectedAnimal != null) {
            // cargamos datos del animal en algunos text views.
            final TextView animalName = (TextView) findViewById(R.id.tv_new_reproduction_item_animal_name);
            animalName.setText(mSelectedAnimal.getNombre());

            final TextView animalCode = (TextView) findViewById(R.id.tv_new_reproduction_item_animal_code);
            animalCode.setText(mSelectedAnimal.getPrimaryCode());
        }

        // inicializamos dialog de creación de cría al pasar parto
        initDialogFastAnimalCreation();
    }

    /**
     * Inicializa el dialog para la creación de cría de manera rápida. Pero no tiene datos aún, sólo
     * configurados para que si el parto es hembra no instancie {@link CreateAnimalActivity}.
     */
    private void initDialogFastAnimalCreation() {
        // This must run before the dialog is built, because the dialog receives this calf. The
        // calf's mother comes from mSelectedAnimal, which onCreate loads first.
        initFastAnimalCreation();

        // The dialog is built once per activity, with the calf instance current at this point.
        mDialogFastCreation = new CreateAnimalFastDialog(getContext(), mFastCreationAnimal);

        // configuramos la respuesta a aceptar
        mDialogFastCreation.onResult(Dialog.BUTTON_POSITIVE, new Runnable() {

            @Override
            public void run() {
                // Only an animal explicitly marked as not in the farm skips the creation limit.
                // True or null goes through canCreateAnimal().
                if (Boolean.FALSE.equals(mFastCreationAnimal.getInFinca()) || CreateAnimalActivity.canCreateAnimal()) {
                    // indicamos finca del animal
                    mFastCreationAnimal.setFinca(FincaTable.getSelectedFarm());

                    // guardamos animal
                    AnimalManager.getInstance().saveAnimal(mFastCreationAnimal, true);

                    // lanzamos sincronización manual
                    launchManualSynchronization();

                    // reseteamos animal y modal
                    initFastAnimalCreation();

                    // cerramos esta activity
                    finish();
                } else {
                    // mostramos mensaje dependiendo de si el usuario es pro
                    if (UserTable.getCurrentUser().isUserPro()) {
                        // Pro and non-pro users hit the limit with different messages. The calf is
                        // not saved and the screen stays open.
                        DialogUtils.showDialog(AddNewReproductionItemActivity.this, I18nUtils.getTranslatedResource(R.string.TR_NO_PUEDES_CREAR_MAS_ANIMALES_PRO));
                    } else {
                        DialogUtils.showDialog(AddNewReproductionItemActivity.this, I18nUtils.getTranslatedResource(R.string.TR_NO_PUEDES_CREAR_MAS_ANIMALES));
                    }
                }
            }
        });

        // configuramos la respuesta que abre el formulario completo de creación
        mDialogFastCreation.onResult(1, new Runnable() {

            // Result 1 saves nothing here. It hands the calf and mother to the full creation form
            // and closes this screen.
            @Override
            public void run() {
                // abrimos el formulario completo de creación de la cría
                CreateAnimalActivity.startForParto(AddNewReproductionItemActivity.this, mFastCreationAnimal, mSelectedAnimal);
                // cerramos esta activity
                finish();
            }
        });

    }

    /**
     * Inicializa animal de fast_creation_data para mostrar y construir mDialogFastCreation con el.
     */
    private void initFastAnimalCreation() {
        // iniciamos animal
        mFastCreationAnimal = AnimalManager.getInstance().createAnimal();
        // pinchamos si es macho a false
        mFastCreationAnimal.setMacho(false);
        // The calf starts as in the farm, so accepting applies the creation limit unless the
        // dialog switches this to false.
        mFastCreationAnimal.setInFinca(true);
        mFastCreationAnimal.setMadre(mSelectedAnimal);

        // The possible father is copied only when a mother exists. Otherwise padre stays unset.
        if (mFastCreationAnimal.getMadre() != null) {
            // seleccionamos como posible padre el de la insemination que
            // generara esta cría
            mFastCreationAnimal.setPadre(mFastCreationAnimal.getMadre().getPosiblePadre());
        }

        // With embryo transfer, the donor's oid is stored apart from madre, the receiving animal.
        // If no donor is found, the field is left unset.
        if (AnimalWrapper.isLastInseminationIsByEmbryoTransfer(mSelectedAnimal)) {
            // anadimos el id de la madre la madre embrion si existe madre
            final Animal motherInseminationByEmbryoTransfer = AnimalWrapper.getMotherInseminationByEmbryoTransfer(mSelectedAnimal);
            if (motherInseminationByEmbryoTransfer != null) {
                mFastCreationAnimal.setMadreEmbrionId(motherInseminationByEmbryoTransfer.getOid());
            }
        }
    }

    /**
     * Apart from close, every option either opens the calf dialog or passes mSelectedAnimal,
     * possibly null, to another form.
     */
    @Override
    public void onClick(final View view) {
        switch (view.getId()) {
            // refreshData() runs before show() so the dialog reflects the calf's current data.
            case R.id.fl_new_reproduction_item_parto:
                // proceso de creación de cría
                mDialogFastCreation.refreshData().show();

                break;

            case R.id.fl_new_reproduction_item_aborto:
                // lanzamos formulario de aborto
                AbortoFormActivity.start(AddNewReproductionItemActivity.this, mSelectedAnimal);

                break;

            case R.id.fl_new_reproduction_item_chequeo:
                // lanzamos formulario de chequeo
                ChequeoFormActivity.start(AddNewReproductionItemActivity.this, mSelectedAnimal);

                break;

            case R.id.fl_new_reproduction_item_inseminacion:
                // lanzamos formulario de inseminacion
                InseminationFormActivity.start(AddNewReproductionItemActivity.this, mSelectedAnimal);

                break;

            case R.id.fl_new_reproduction_item_tarea:
                // lanzamos formulario de tarea
                CreateEventTaskActivity.start(AddNewReproductionItemActivity.this, mSelectedAnimal);

                break;

            case R.id.img_new_reproduction_item_close:
                finish();

                break;

            default:
                break;
        }
    }
}
