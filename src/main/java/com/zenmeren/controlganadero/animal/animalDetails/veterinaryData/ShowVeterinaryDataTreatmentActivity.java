/*
 * Shows one animal's treatment record read-only. start() puts the animal oid and the treatment oid
 * into the intent extras. onCreate binds the text views in initComponents, then initData looks
 * both records up by oid and fills those views, so that order is required. A missing extra reads
 * as Long.MIN_VALUE and is looked up like any other oid. A missing animal raises a dialog whose
 * accept button finishes the screen, while a missing treatment only leaves its fields blank.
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
import com.zenmeren.controlganadero.model.TratamientoAnimal;
import com.zenmeren.controlganadero.model.TratamientoAnimalTable;
import com.zenmeren.controlganadero.utils.DialogUtils;

@CGToolbarMenuResource(titleTranslation = R.string.TR_TRATAMIENTO, backButton = CGToolbarMenuResource.BackButton.CROSS)
@CGLayoutResource(resourceId = R.layout.activity_show_veterinary_data_treatment)
public class ShowVeterinaryDataTreatmentActivity extends CGanaderoToolbarBaseActivity {

    /**
     * Extra keys shared by start() and initData; writing and reading must use the same strings.
     */
    private static final String ARGS_ANIMAL_ID = "ARGS_ANIMAL_ID";
    private static final String ARGS_TRATAMIENTO_ID = "ARGS_TRATAMIENTO_ID";

    private Animal animal;
    private TratamientoAnimal tratamiento;
    private TodaySimpleDateFormat mDateFormatter;

    private I18nTextView mTextAnimalName;
    private I18nTextView mTextAnimalCode;
    private I18nTextView mDate;
    private I18nTextView mDiagnosis;
    private I18nTextView mMedicine;
    private I18nTextView mTreatmentDuration;
    private I18nTextView mNotes;

    /**
     * tratamientoId is a boxed Long that putLong unboxes, so a null id throws NullPointerException
     * here, before the activity is launched.
     */
    public static void start(Context context, long animalId, Long tratamientoId) {
        Intent intent = new Intent(context, ShowVeterinaryDataTreatmentActivity.class);

        Bundle args = new Bundle();
        args.putLong(ARGS_ANIMAL_ID, animalId);
        args.putLong(ARGS_TRATAMIENTO_ID, tratamientoId);

        intent.putExtras(args);

        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        initComponents();
        initData();
    }

    /**
     * Must run before initData, which writes to every view assigned here.
     */
    public void initComponents() {

        mTextAnimalName = (I18nTextView) findViewById(R.id.tv_show_veterinary_treatment_animal_name);
        mTextAnimalCode = (I18nTextView) findViewById(R.id.tv_show_veterinary_treatment_animal_code);
        mDate = (I18nTextView) findViewById(R.id.tv_show_veterinary_treatment_date);
        mDiagnosis = (I18nTextView) findViewById(R.id.tv_show_veterinary_treatment_diagnosis_name);
        mMedicine = (I18nTextView) findViewById(R.id.tv_show_veterinary_treatment_medicine);
        mTreatmentDuration = (I18nTextView) findViewById(R.id.tv_show_veterinary_treatment_duration);
        mNotes = (I18nTextView) findViewById(R.id.tv_show_veterinary_treatment_notes);
    }

    private void initData() {

        // Recuperar el animal con los datos proporcionados
        this.animal = AnimalTable.getCurrent().findOneWithColumn(AnimalTable.getCurrent().columnOid, getIntent().getLongExtra(ARGS_ANIMAL_ID, Long.MIN_VALUE));
        // Showing the dialog does not stop this method: the treatment lookup below still runs
        // while it is open, and the screen closes only when the user accepts.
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
            // The code is passed to the view as returned, without the empty-string fallback used
            // for the name.
            mTextAnimalCode.setText(animal.getCodigo());
        }

        // Recuperar Tratamiento
        this.tratamiento = TratamientoAnimalTable.getCurrent().findOneWithColumn(TratamientoAnimalTable.getCurrent().columnOid, getIntent().getLongExtra(ARGS_TRATAMIENTO_ID, Long.MIN_VALUE));
        // Iniciar con el nombre del mes
        mDateFormatter = new TodaySimpleDateFormat("dd MMMM yyyy");
        // With no treatment the screen stays open with only the animal header filled in, whereas
        // the vaccine screen finishes in the same case.
        if (tratamiento == null) {
            return;
        }

        // Datos para mostrar
        mDate.setText(mDateFormatter.format(tratamiento.getFecha()));
        mDiagnosis.setText(tratamiento.getDiagnostico());
        mMedicine.setText(tratamiento.getTratamiento());
        // The day count is converted with intValue before String.valueOf, so it appears as a plain
        // integer such as "7".
        mTreatmentDuration.setText(String.valueOf(tratamiento.getDiasTratamiento().intValue()));
        mNotes.setText(tratamiento.getNotas());
    }

}
