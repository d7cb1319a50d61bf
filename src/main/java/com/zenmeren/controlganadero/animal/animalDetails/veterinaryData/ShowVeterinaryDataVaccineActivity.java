/*
 * Shows one animal's vaccination record read-only. start() packs the animal oid and vaccine oid
 * into the intent extras, and onCreate binds the views before initData looks both records up and
 * fills them. An absent extra reads as Long.MIN_VALUE. An unknown animal opens a dialog that
 * finishes the screen on accept. An unknown vaccine finishes the screen at once, so both can
 * happen in one run.
 */
package com.zenmeren.controlganadero.animal.animalDetails.veterinaryData;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;

import com.zenmeren.commons.i18n.I18nUtils;
import com.zenmeren.controlganadero.R;
import com.zenmeren.controlganadero.bases.CGLayoutResource;
import com.zenmeren.controlganadero.bases.CGToolbarMenuResource;
import com.zenmeren.controlganadero.bases.CGanaderoToolbarBaseActivity;
import com.zenmeren.controlganadero.custom.I18nTextView;
import com.zenmeren.controlganadero.custom.TodaySimpleDateFormat;
import com.zenmeren.controlganadero.model.Animal;
import com.zenmeren.controlganadero.model.AnimalTable;
import com.zenmeren.controlganadero.model.VacunaAnimal;
import com.zenmeren.controlganadero.model.VacunaAnimalTable;
import com.zenmeren.controlganadero.utils.DialogUtils;

/**
 * Clase para mostrar la información de los datos veterinarios
 */

@CGToolbarMenuResource(titleTranslation = R.string.TR_VACUNA, backButton = CGToolbarMenuResource.BackButton.CROSS)
@CGLayoutResource(resourceId = R.layout.activity_show_veterinary_data_vaccine)
public class ShowVeterinaryDataVaccineActivity extends CGanaderoToolbarBaseActivity {

    private static final String ARGS_ANIMAL_ID = "ARGS_ANIMAL_ID";
    private static final String ARGS_VACUNA_ID = "ARGS_VACUNA_ID";
    private Animal animal;
    private VacunaAnimal vacuna;
    /**
     * Assigned in initData only after the vaccine is found, so it stays null on the early-exit
     * path.
     */
    private TodaySimpleDateFormat mDateFormatter;
    private I18nTextView mTextAnimalName;
    private I18nTextView mTextAnimalCode;
    private I18nTextView mDate;
    private I18nTextView mVaccine;
    private I18nTextView mSickness;
    private I18nTextView mNotes;


    /**
     * Both oids are primitive longs here, so nothing is unboxed on the way into the bundle.
     */
    public static void start(Context context, long animalId, long vacunaId) {
        Intent intent = new Intent(context, ShowVeterinaryDataVaccineActivity.class);

        // Crear el paquete de datos con el animal
        Bundle args = new Bundle();
        args.putLong(ARGS_ANIMAL_ID, animalId);
        args.putLong(ARGS_VACUNA_ID, vacunaId);

        // Agregar el paquete al intent
        intent.putExtras(args);

        // Iniciar la activity
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        initComponents();
        initData();
    }

    /**
     * Must run before initData, which sets text on each view found here.
     */
    public void initComponents() {

        mTextAnimalName = (I18nTextView) findViewById(R.id.tv_show_veterinary_vaccine_animal_name);
        mTextAnimalCode = (I18nTextView) findViewById(R.id.tv_show_veterinary_vaccine_animal_code);
        mDate = (I18nTextView) findViewById(R.id.tv_show_veterinary_vaccine_date);
        mVaccine = (I18nTextView) findViewById(R.id.tv_show_veterinary_vaccine_name);
        mSickness = (I18nTextView) findViewById(R.id.tv_show_veterinary_vaccine_sickness);
        mNotes = (I18nTextView) findViewById(R.id.tv_show_veterinary_vaccine_notes);
    }

    private void initData() {

        // Recuperar el animal con los datos proporcionados
        this.animal = AnimalTable.getCurrent().findOneWithColumn(AnimalTable.getCurrent().columnOid, getIntent().getLongExtra(ARGS_ANIMAL_ID, Long.MIN_VALUE));
        // The dialog is shown without returning, so the vaccine lookup below still runs even when
        // the animal is missing.
        if (animal == null) {
            DialogUtils.generateBaseDialog(getContext())
                    .setMessage(I18nUtils.getTranslatedResource(R.string.TR_EL_ANIMAL_NO_EXISTE))
                    .setPositiveButton(I18nUtils.getTranslatedResource(R.string.TR_ACEPTAR), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            finish();
                        }
                    }).show();
        } else {
            //Datos generales
            mTextAnimalName.setText(animal.getNombre() == null ? "" : animal.getNombre());
            mTextAnimalCode.setText(animal.getCodigo());
        }

        // Recuperar Vacuna
        this.vacuna = VacunaAnimalTable.getCurrent().findOneWithColumn(VacunaAnimalTable.getCurrent().columnOid, getIntent().getLongExtra(ARGS_VACUNA_ID, Long.MIN_VALUE));
        // finish() only schedules the close; the return is what keeps the null vaccine from being
        // read below.
        if (vacuna == null) {
            finish();
            return;
        }
        // Iniciar con el nombre del mes
        mDateFormatter = new TodaySimpleDateFormat("dd MMMM yyyy");

        // Datos para mostrar
        mDate.setText(mDateFormatter.format(vacuna.getFecha()));
        // Vaccine name, disease and notes go to the views as stored, with no empty-string
        // fallback.
        mVaccine.setText(vacuna.getVacuna());
        mSickness.setText(vacuna.getEnfermedad());
        mNotes.setText(vacuna.getNotas());
    }

}
