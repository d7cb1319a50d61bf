/*
 * Shows one recorded treatment of an animal as read-only text. start packs the animal id and the
 * treatment id into intent extras. onCreate binds the views and then initData reads both ids back,
 * looks up the animal and the treatment by oid, and fills the views. initComponents must run
 * before initData, because initData writes into the fields it sets. A missing animal raises a
 * dialog whose button closes the screen, while a missing treatment only leaves its own fields
 * blank.
 */
package com.zenmeren.controlganadero.legacy.animal.animalDetails.veterinaryData;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;

import com.zenmeren.commons.i18n.I18nUtils;
import com.zenmeren.controlganadero.R;
import com.zenmeren.controlganadero.legacy.bases.CGLayoutResource;
import com.zenmeren.controlganadero.legacy.bases.CGToolbarMenuResource;
import com.zenmeren.controlganadero.legacy.bases.CGanaderoToolbarBaseActivity;
import com.zenmeren.controlganadero.legacy.custom.I18nTextView;
import com.zenmeren.controlganadero.legacy.custom.TodaySimpleDateFormat;
import com.zenmeren.controlganadero.legacy.model.Animal;
import com.zenmeren.controlganadero.legacy.model.AnimalTable;
import com.zenmeren.controlganadero.legacy.model.TratamientoAnimal;
import com.zenmeren.controlganadero.legacy.model.TratamientoAnimalTable;
import com.zenmeren.controlganadero.legacy.utils.DialogUtils;

@CGLayoutResource(resourceId = R.layout.activity_show_veterinary_data_treatment)
@CGToolbarMenuResource(backButton = CGToolbarMenuResource.BackButton.CROSS, titleTranslation = R.string.TR_TRATAMIENTO)
public class ShowVeterinaryDataTreatmentActivity extends CGanaderoToolbarBaseActivity {

    private static final String ARGS_ANIMAL_ID = "ARGS_ANIMAL_ID";
    private static final String ARGS_TRATAMIENTO_ID = "ARGS_TRATAMIENTO_ID";

    /**
     * tratamientoId is boxed, but Bundle.putLong takes a primitive, so the value is unboxed here
     * and must not be null.
     */
    public static void start(Context context, long animalId, Long tratamientoId) {
        Intent intent = new Intent(context, ShowVeterinaryDataTreatmentActivity.class);
        Bundle bundle = new Bundle();
        bundle.putLong(ARGS_ANIMAL_ID, animalId);
        bundle.putLong(ARGS_TRATAMIENTO_ID, tratamientoId);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    private I18nTextView mTextAnimalName;
    private I18nTextView mTextAnimalCode;
    private I18nTextView mDate;
    private I18nTextView mDiagnosis;
    private I18nTextView mMedicine;
    private I18nTextView mTreatmentDuration;
    private I18nTextView mNotes;

    private TratamientoAnimal tratamiento;
    private Animal animal;
    private TodaySimpleDateFormat mDateFormatter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initComponents();
        initData();
    }

    public void initComponents() {
        mTextAnimalName = findViewById(R.id.tv_show_veterinary_treatment_animal_name);
        mTextAnimalCode = findViewById(R.id.tv_show_veterinary_treatment_animal_code);
        mDate = findViewById(R.id.tv_show_veterinary_treatment_date);
        mDiagnosis = findViewById(R.id.tv_show_veterinary_treatment_diagnosis_name);
        mMedicine = findViewById(R.id.tv_show_veterinary_treatment_medicine);
        mTreatmentDuration = findViewById(R.id.tv_show_veterinary_treatment_duration);
        mNotes = findViewById(R.id.tv_show_veterinary_treatment_notes);
    }

    private void initData() {

        AnimalTable animalTable = AnimalTable.getCurrent();
        // When the extra is absent, Long.MIN_VALUE is the id handed to the lookup.
        this.animal = animalTable.findOneWithColumn(animalTable.columnOid, getIntent().getLongExtra(ARGS_ANIMAL_ID, Long.MIN_VALUE));
        if (animal == null) {
            // Showing the dialog does not stop this method: the treatment lookup below still runs
            // while the dialog is open, and finish only happens once the user presses the accept
            // button.
            DialogUtils.generateBaseDialog(getContext())
                    .setMessage(I18nUtils.getTranslatedResource(R.string.TR_EL_ANIMAL_NO_EXISTE))
                    .setPositiveButton(I18nUtils.getTranslatedResource(R.string.TR_ACEPTAR), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            finish();
                        }
                    }).show();
        } else {
            // A null name is shown as empty text instead of being passed to setText.
            mTextAnimalName.setText(animal.getNombre() == null ? "" : animal.getNombre());
            mTextAnimalCode.setText(animal.getPrimaryCode());
        }

        TratamientoAnimalTable tratamientoAnimalTable = TratamientoAnimalTable.getCurrent();
        // The treatment is looked up on its own id, without checking that it belongs to the animal
        // loaded above.
        tratamiento = tratamientoAnimalTable.findOneWithColumn(tratamientoAnimalTable.columnOid, getIntent().getLongExtra(ARGS_TRATAMIENTO_ID, Long.MIN_VALUE));

        // The pattern gives a two-digit day, the full month name and a four-digit year.
        mDateFormatter = new TodaySimpleDateFormat("dd MMMM yyyy");
        // With no matching treatment the screen stays open, and only the animal name and code are
        // filled.
        if (tratamiento == null) {
            return;
        }
        mDate.setText(mDateFormatter.format(tratamiento.getFecha()));
        mDiagnosis.setText(tratamiento.getDiagnostico());
        mMedicine.setText(tratamiento.getTratamiento());
        // The day count is unboxed and shown as plain digits, so 7 days becomes "7".
        mTreatmentDuration.setText(String.valueOf(tratamiento.getDiasTratamiento().intValue()));
        mNotes.setText(tratamiento.getNotas());
    }
}
